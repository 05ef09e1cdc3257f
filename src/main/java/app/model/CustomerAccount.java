/*
 * Gson-annotated record of a customer account. It covers identity, credentials, contact details,
 * district, NID, customer code, a message and a user name, each mapped from the JSON key named in
 * its annotation.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * No accessors: every field is private and no method reads or writes any of them.
 */
public class CustomerAccount implements Serializable {
    /**
     * Id and DistrictId are Integers, so missing keys stay null rather than 0.
     */
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Password")
    private String password;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("Email")
    private String email;
    @SerializedName("Address")
    private String address;
    @SerializedName("DistrictId")
    private Integer districtId;
    @SerializedName("Remarks")
    private String remarks;
    @SerializedName("NID")
    private String nid;
    @SerializedName("CustCode")
    private String custCode;
    @SerializedName("Msg")
    private String msg;
    @SerializedName("UserName")
    private String userName;
}
