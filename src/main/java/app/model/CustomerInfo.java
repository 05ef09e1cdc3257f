/*
 * Read-only Gson model of a customer lookup reply: status, name, email, mobile number and address,
 * each read through a getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer found by code, used to fill the add-customer forms. Read-only.
 */
public class CustomerInfo implements Serializable {
    @SerializedName("Status")
    private String status;
    @SerializedName("Name")
    private String name;
    @SerializedName("Email")
    private String email;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("Address")
    private String address;

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * This returns the MobileNumber key; the getter's name is shorter than the field's.
     */
    public String getMobile() {
        return mobileNumber;
    }

    public String getAddress() {
        return address;
    }
}
