package app.model;

import java.io.Serializable;

public class OtpVerification implements Serializable {
    @s7.b_2("Id")
    private Integer recordId;
    @s7.b_2("ToMobileNumber")
    private String toMobileNumber;
    @s7.b_2("OTP")
    private Integer otp;
    /**
     * The key keeps the spelling 'IsVarified' while the field is named isVerified. Keep the key as
     * written.
     */
    @s7.b_2("IsVarified")
    private Boolean isVerified;
    /**
     * custCode is typed Object here, but it is a String in other models.
     */
    @s7.b_2("CustCode")
    private Object custCode;
    @s7.b_2("EntryDate")
    private String entryDate;
    @s7.b_2("Name")
    private String name;
    @s7.b_2("Status")
    private String status;

    public String getName() {
        return name;
    }

    /**
     * The OTP is an Integer, so leading zeros are lost: 0123 is held as 123. Compare codes
     * numerically.
     */
    public Integer getOtp() {
        return otp;
    }

    public String getStatus() {
        return status;
    }

    public String getToMobileNumber() {
        return toMobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtp(Integer otp) {
        this.otp = otp;
    }

    public void setToMobileNumber(String toMobileNumber) {
        this.toMobileNumber = toMobileNumber;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }
}
