/*
 * Carries a one-time-password check in both directions. Before sending, a caller sets the mobile
 * number, code, name and verified flag; from the response it reads back the status, code, name and
 * number. The annotation string on isVerified must match the server's key character for character,
 * which is why it is spelled differently from the field name. custCode is an Object, so it takes
 * whatever JSON type the server sends.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class OtpVerification implements Serializable {
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("ToMobileNumber")
    private String toMobileNumber;
    @SerializedName("OTP")
    private Integer otp;
    @SerializedName("IsVarified")
    private Boolean isVerified;
    @SerializedName("CustCode")
    private Object custCode;
    @SerializedName("EntryDate")
    private String entryDate;
    @SerializedName("Name")
    private String name;
    @SerializedName("Status")
    private String status;

    public String getName() {
        return name;
    }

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
