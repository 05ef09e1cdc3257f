package app.model;

import java.io.Serializable;

/**
 * Only id, name, mobile number and user name can be changed from Java. custCode, email and the
 * rest are read-only here.
 */
public class UserProfile implements Serializable {
    @s7.b_2("Id")
    private Integer recordId;
    @s7.b_2("UserName")
    private String userName;
    @s7.b_2("Password")
    private String password;
    @s7.b_2("RegistrationId")
    private Integer registrationId;
    @s7.b_2("CustCode")
    private String custCode;
    /**
     * isActive, registrationId, districtId and status have no accessors, so Java code cannot read
     * them.
     */
    @s7.b_2("IsActive")
    private Boolean isActive;
    @s7.b_2("Name")
    private String name;
    @s7.b_2("MobileNumber")
    private String mobileNumber;
    @s7.b_2("Email")
    private String email;
    @s7.b_2("Address")
    private String address;
    @s7.b_2("DistrictId")
    private Integer districtId;
    @s7.b_2("NID")
    private String nid;
    @s7.b_2("Msg")
    private String msg;
    @s7.b_2("Status")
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

    /**
     * This is a boxed Integer, and null means no id was set. Check it before unboxing.
     */
    public Integer getId() {
        return recordId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * msg has a getter but no setter.
     */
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
