/*
 * Collects a purchase enquiry that callers build through setters and Gson writes as JSON under the
 * capitalized key on each field. Only the name is read back through a getter. describe gives a
 * one-line summary of selected fields for logging, separate from the JSON form.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Enquiry implements Serializable {
    /** The inquiry's main fields, for the log. */
    public String describe() {
        // Fields are concatenated directly, so a null one prints as the text "null"; for example,
        // an unset thanaId gives "ThanaId=null". Email, remarks, variant, MI amount, purchase
        // date, age range, occupation and gender are left out of the summary.
        return "Enquiry{Name=" + name + ", PhoneNumber=" + phoneNumber + ", ModelId=" + modelId + ", DistrictId="
                + districtId + ", ThanaId=" + thanaId + ", DownPayment=" + downPayment + ", NoOfMonth=" + noOfMonth + "}";
    }

    /**
     * Integer wrappers let an unset ID or amount stay null. Under Gson's default settings a null
     * field is left out of the JSON it writes rather than sent as zero.
     */
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("Name")
    private String name;
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @SerializedName("Email")
    private String email;
    @SerializedName("Remarks")
    private String remarks;
    @SerializedName("ModelId")
    private Integer modelId;
    @SerializedName("VariantId")
    private Integer variantId;
    @SerializedName("DownPayment")
    private Integer downPayment;
    @SerializedName("MIAmount")
    private Integer miAmount;
    @SerializedName("NoOfMonth")
    private Integer noOfMonth;
    @SerializedName("ThanaId")
    private Integer thanaId;
    @SerializedName("DistrictId")
    private Integer districtId;
    /**
     * The expected purchase date travels as a plain string. No parsing or format check happens
     * here, so whatever text the caller sets is what gets sent.
     */
    @SerializedName("ExpPurchaseDate")
    private String expPurchaseDate;
    @SerializedName("AgeRange")
    private Integer ageRange;
    @SerializedName("Occupation")
    private Integer occupation;
    @SerializedName("Gender")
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
