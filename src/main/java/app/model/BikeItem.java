/*
 * Read-only Gson model of a bike entry. Each private field is filled from the JSON key named in
 * its annotation and returned unchanged by its getter, with no parsing or checks. Only the Id is
 * numeric. Codes, registration, engine and frame numbers, phone and dealer details all stay as
 * text.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bike registered to a customer, as returned by the bike-list calls.
 */
public class BikeItem implements Serializable {
    /**
     * The field is a primitive int, so a reply missing Id gives getId() a value of 0.
     */
    @SerializedName("Id")
    private int recordId;
    /**
     * The customer's name. It is kept apart from modelName because the party statement shows
     * "Name" and "Model" as two different lines.
     */
    @SerializedName("Name")
    private String name;
    @SerializedName("CustCode")
    private String custCode;
    @SerializedName("ModelName")
    private String modelName;
    @SerializedName("VariantName")
    private String variantName;
    @SerializedName("EngineNo")
    private String engineNo;
    /**
     * These are kept as strings, so the values come back exactly as the server sent them.
     */
    @SerializedName("FrameNo")
    private String frameNo;
    @SerializedName("MobileNo")
    private String mobileNo;
    /**
     * Showroom and DealerName are separate keys. Each getter returns its own value, and neither
     * falls back to the other.
     */
    @SerializedName("Showroom")
    private String showroom;
    @SerializedName("RegistrationNo")
    private String registrationNo;
    /**
     * An empty deviceId means the bike has no tracker.
     */
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("DealerName")
    private String dealerName;

    public int getId() {
        return recordId;
    }

    public String getName() {
        return name;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getModelName() {
        return modelName;
    }

    public String getVariantName() {
        return variantName;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getShowroom() {
        return showroom;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    /**
     * The raw text is returned. Nothing here turns null into empty or empty into null, so callers
     * must handle both.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public String getDealerName() {
        return dealerName;
    }
}
