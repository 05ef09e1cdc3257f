/*
 * Describes one dealer as read from JSON, with Gson filling each field from the capitalized key on
 * its SerializedName annotation. Only getters are present, so the values come in through
 * deserialization or Java serialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Dealer implements Serializable {
    /**
     * recordId is a primitive int, so a missing "Id" key yields 0 rather than null.
     */
    @SerializedName("Id")
    private int recordId;
    @SerializedName("DealerName")
    private String dealerName;
    @SerializedName("DealerCode")
    private String dealerCode;
    @SerializedName("Address")
    private String address;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    /**
     * Coordinates and distance stay the strings the JSON carries. Callers needing numbers must
     * parse them, and a null or malformed value fails at that point, not here.
     */
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;
    @SerializedName("PostOffice")
    private String postOffice;
    @SerializedName("PoliceStation")
    private String policeStation;
    @SerializedName("DistrictName")
    private String districtName;
    @SerializedName("Distance")
    private String distance;

    public String getPostOffice() {
        return postOffice;
    }

    public String getPoliceStation() {
        return policeStation;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getId() {
        return recordId;
    }
}
