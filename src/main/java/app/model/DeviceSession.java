/*
 * Carries a device's session record between the app and JSON. Callers fill the user, token, device
 * ID, device name and entry date through setters before Gson writes the object under each field's
 * key. The message is the only value read back through a getter. recordId and status have no
 * setter, so they are filled only when JSON or a serialized object is read into the instance.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DeviceSession implements Serializable {
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("UserId")
    private Integer userId;
    @SerializedName("Token")
    private String token;
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("DeviceName")
    private String deviceName;
    @SerializedName("Status")
    private Boolean status;
    @SerializedName("EntryDate")
    private String entryDate;
    @SerializedName("Msg")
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
