package app.model;

import java.io.Serializable;

/**
 * Setters cover only what a caller supplies. recordId and status are never assigned here, and msg
 * is the only value read back.
 */
public class DeviceSession implements Serializable {
    @s7.b_2("Id")
    private Integer recordId;
    @s7.b_2("UserId")
    private Integer userId;
    @s7.b_2("Token")
    private String token;
    @s7.b_2("DeviceId")
    private String deviceId;
    @s7.b_2("DeviceName")
    private String deviceName;
    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    @s7.b_2("Status")
    private Boolean status;
    @s7.b_2("EntryDate")
    private String entryDate;
    @s7.b_2("Msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
