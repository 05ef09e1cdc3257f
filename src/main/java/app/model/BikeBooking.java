package app.model;

import java.io.Serializable;

/**
 * Id fields are only set and name fields are only read, so changing modelId, showroomId or
 * districtId does not update the matching name.
 */
public class BikeBooking implements Serializable {
    @s7.b_2("Id")
    private Integer recordId;
    @s7.b_2("CustomerName")
    private String customerName;
    @s7.b_2("MobileNumber")
    private String mobileNumber;
    @s7.b_2("ModelId")
    private Integer modelId;
    @s7.b_2("ModelName")
    private String modelName;
    @s7.b_2("ShowroomId")
    private Integer showroomId;
    @s7.b_2("ShowroomName")
    private String showroomName;
    @s7.b_2("DistrictId")
    private Integer districtId;
    @s7.b_2("DistrictName")
    private String districtName;
    /**
     * Each price field is stored on its own. For example, setting beforeDiscountPrice to 150000
     * and discountPrice to 10000 leaves offerPrice unchanged, because nothing here derives one
     * price from another.
     */
    @s7.b_2("RegularPrice")
    private Integer regularPrice;
    /**
     * regularPrice and cashBackAmount have no accessors.
     */
    @s7.b_2("CashBackAmount")
    private Integer cashBackAmount;
    @s7.b_2("OfferPrice")
    private Integer offerPrice;
    @s7.b_2("VariantId")
    private Integer variantId;
    @s7.b_2("Address")
    private String address;
    @s7.b_2("Notes")
    private String notes;
    @s7.b_2("BeforeDiscountPrice")
    private Integer beforeDiscountPrice;
    @s7.b_2("DiscountPrice")
    private Integer discountPrice;
    @s7.b_2("Email")
    private String email;
    /**
     * bookingDate is a plain string and is read only.
     */
    @s7.b_2("BookingDate")
    private String bookingDate;
    /**
     * bikeImageUrl is a primitive int despite its name, has no accessor, and reads as 0 when
     * unset.
     */
    @s7.b_2("BikeImageUrl")
    private int bikeImageUrl;
    @s7.b_2("BikeModelName")
    private String bikeModelName;
    /**
     * userId is a String here.
     */
    @s7.b_2("UserId")
    private String userId;

    /**
     * Price getters return boxed Integers that may be null, and unboxing a null throws
     * NullPointerException.
     */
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
