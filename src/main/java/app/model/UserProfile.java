/*
 * Carries a user's account and profile fields between the app and JSON, with Gson binding each
 * field to the key on its SerializedName. Getters cover the identity, contact, password, NID and
 * server message fields. Setters exist only for the ID, mobile number, name and user name. The
 * remaining fields are filled only by deserialization or Java serialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UserProfile implements Serializable {
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Password")
    private String password;
    @SerializedName("RegistrationId")
    private Integer registrationId;
    @SerializedName("CustCode")
    private String custCode;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("Name")
    private String name;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("Email")
    private String email;
    @SerializedName("Address")
    private String address;
    @SerializedName("DistrictId")
    private Integer districtId;
    @SerializedName("NID")
    private String nid;
    @SerializedName("Msg")
    private String msg;
    @SerializedName("Status")
    private String status;

    public String getAddress() {
        return address;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getEmail() {
        return email;
    }

    public Integer getId() {
        return recordId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getNid() {
        return nid;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * setId writes the same recordId that the "Id" key fills. A value set here replaces what the
     * server sent and is what Gson writes back under "Id".
     */
    public void setId(Integer id) {
        recordId = id;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
