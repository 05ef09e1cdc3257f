/*
 * Holds one bike booking as exchanged in JSON, with Gson binding each field to the capitalized key
 * in its SerializedName annotation. Renaming a Java field leaves the wire format unchanged, while
 * editing an annotation string changes it. Setters cover the IDs, contact details, prices and user
 * ID that a caller fills in before sending. Getters expose the names, prices and booking date read
 * back from a response. Implementing Serializable lets an instance be written whole through Java
 * object streams.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BikeBooking implements Serializable {
    /**
     * The JSON key "Id" fills recordId, and getId returns it, so code and wire use different names
     * for the same value.
     */
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("ModelId")
    private Integer modelId;
    @SerializedName("ModelName")
    private String modelName;
    @SerializedName("ShowroomId")
    private Integer showroomId;
    @SerializedName("ShowroomName")
    private String showroomName;
    @SerializedName("DistrictId")
    private Integer districtId;
    @SerializedName("DistrictName")
    private String districtName;
    /**
     * Prices are Integer rather than int, so a key missing from the JSON leaves null instead of
     * zero. A caller can therefore tell an absent price from a real zero.
     */
    @SerializedName("RegularPrice")
    private Integer regularPrice;
    @SerializedName("CashBackAmount")
    private Integer cashBackAmount;
    @SerializedName("OfferPrice")
    private Integer offerPrice;
    @SerializedName("VariantId")
    private Integer variantId;
    @SerializedName("Address")
    private String address;
    @SerializedName("Notes")
    private String notes;
    @SerializedName("BeforeDiscountPrice")
    private Integer beforeDiscountPrice;
    @SerializedName("DiscountPrice")
    private Integer discountPrice;
    @SerializedName("Email")
    private String email;
    @SerializedName("BookingDate")
    private String bookingDate;
    @SerializedName("BikeImageUrl")
    private int bikeImageUrl;
    @SerializedName("BikeModelName")
    private String bikeModelName;
    @SerializedName("UserId")
    private String userId;

    public Integer getBeforeDiscountPrice() {
        return beforeDiscountPrice;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Integer getDiscountPrice() {
        return discountPrice;
    }

    public String getDistrictName() {
        return districtName;
    }

    public Integer getId() {
        return recordId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModelName() {
        return modelName;
    }

    public Integer getOfferPrice() {
        return offerPrice;
    }

    public String getShowroomName() {
        return showroomName;
    }

    public Integer getVariantId() {
        return variantId;
    }

    /**
     * Setters and getters cover different fields. For example, districtId has a setter but no
     * getter, and districtName has a getter but no setter, so a district is sent as an ID and read
     * back as a name.
     */
    public void setBeforeDiscountPrice(Integer beforeDiscountPrice) {
        this.beforeDiscountPrice = beforeDiscountPrice;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDiscountPrice(Integer discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public void setOfferPrice(Integer offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setShowroomId(Integer showroomId) {
        this.showroomId = showroomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }
}
