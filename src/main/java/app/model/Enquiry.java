package app.model;

import java.io.Serializable;

/**
 * The class is write-mostly: getName is its only getter.
 */
public class Enquiry implements Serializable {
    @s7.b_2("Id")
    private Integer recordId;
    @s7.b_2("Name")
    private String name;
    @s7.b_2("PhoneNumber")
    private String phoneNumber;
    @s7.b_2("Email")
    private String email;
    @s7.b_2("Remarks")
    private String remarks;
    @s7.b_2("ModelId")
    private Integer modelId;
    @s7.b_2("VariantId")
    private Integer variantId;
    /**
     * downPayment, miAmount and noOfMonth are set independently. Nothing here derives one from
     * another or checks that they agree.
     */
    @s7.b_2("DownPayment")
    private Integer downPayment;
    @s7.b_2("MIAmount")
    private Integer miAmount;
    @s7.b_2("NoOfMonth")
    private Integer noOfMonth;
    /**
     * thanaId and districtId are independent, and nothing checks that the thana lies within the
     * district.
     */
    @s7.b_2("ThanaId")
    private Integer thanaId;
    @s7.b_2("DistrictId")
    private Integer districtId;
    /**
     * The date is a plain string whose format is not checked.
     */
    @s7.b_2("ExpPurchaseDate")
    private String expPurchaseDate;
    /**
     * ageRange and occupation hold Integer values, while gender is a String.
     */
    @s7.b_2("AgeRange")
    private Integer ageRange;
    @s7.b_2("Occupation")
    private Integer occupation;
    @s7.b_2("Gender")
    private String gender;

    public String getName() {
        return name;
    }

    public void setAgeRange(Integer ageRange) {
        this.ageRange = ageRange;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public void setDownPayment(Integer downPayment) {
        this.downPayment = downPayment;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpPurchaseDate(String expPurchaseDate) {
        this.expPurchaseDate = expPurchaseDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMiAmount(Integer miAmount) {
        this.miAmount = miAmount;
    }

    /**
     * modelId and variantId are set separately, and nothing ties the variant to the model.
     */
    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoOfMonth(Integer noOfMonth) {
        this.noOfMonth = noOfMonth;
    }

    public void setOccupation(Integer occupation) {
        this.occupation = occupation;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setThanaId(Integer thanaId) {
        this.thanaId = thanaId;
    }

    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }
}
