package app.model;

import java.io.Serializable;

/**
 * No accessors: every field is private and no method reads or writes any of them.
 */
public class CustomerInfo2 implements Serializable {
    @s7.b_2("Id")
    private Integer recordId;
    @s7.b_2("Name")
    private String name;
    @s7.b_2("Password")
    private String password;
    @s7.b_2("MobileNumber")
    private String mobileNumber;
    @s7.b_2("Email")
    private String email;
    @s7.b_2("Address")
    private String address;
    @s7.b_2("DistrictId")
    private Integer districtId;
    @s7.b_2("Remarks")
    private String remarks;
    @s7.b_2("NID")
    private String nid;
    @s7.b_2("CustCode")
    private String custCode;
    @s7.b_2("Msg")
    private String msg;
    @s7.b_2("UserName")
    private String userName;
}
