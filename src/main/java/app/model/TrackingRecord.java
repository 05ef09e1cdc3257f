/*
 * Holds one history point that Gson fills from "latitude", "longitude" and "devicename". The
 * coordinates are primitive doubles, so a record missing either key reports 0.0 rather than null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recorded position of a tracker, from the history reply. Read-only.
 */
public class TrackingRecord implements Serializable {
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("devicename")
    private String deviceName;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
