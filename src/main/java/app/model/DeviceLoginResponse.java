/*
 * Read-only Gson model of a login reply. It holds a numeric code, a token string and the device
 * name read from the devicename key, each exposed by a getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The tracker's login reply: a status code (0 = success), a session token and the device name.
 */
public class DeviceLoginResponse implements Serializable {
    /**
     * code is a primitive int, so a reply without "code" reads as 0, which is success.
     */
    @SerializedName("code")
    private int code;
    /**
     * The keys here are lowercase, unlike the capitalised keys the other models map, so they must
     * match exactly.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("devicename")
    private String deviceName;

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
