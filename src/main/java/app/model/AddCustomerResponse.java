/*
 * Gson model whose annotations map JSON keys such as Status, Msg and Id onto private fields. The
 * setters fill the outgoing side (name, user name, mobile number, password), and the getters read
 * the reply side. The object carries no logic of its own.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The customer sent by sign-up and the reply of the sign-up, insert-user and add-customer calls.
 */
public class AddCustomerResponse implements Serializable {
    @SerializedName("Status")
    private String status;
    @SerializedName("Msg")
    private String msg;
    /**
     * Id is an Integer, so a reply without an Id leaves getId() returning null rather than 0.
     */
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("Name")
    private String name;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    /**
     * password is only sent, never read back.
     */
    @SerializedName("Password")
    private String password;

    public String getStatus() {
        return status;
    }

    /**
     * This reads the Msg key; the getter name differs from the JSON key.
     */
    public String getMessage() {
        return msg;
    }

    public Integer getId() {
        return recordId;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
