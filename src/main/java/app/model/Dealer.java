package app.model;

import java.io.Serializable;

/**
 * Read-only from Java: there are no setters. Coordinates and distance are strings, so callers must
 * parse them before doing any arithmetic.
 */
public class Dealer implements Serializable {
    @s7.b_2("Id")
    private int recordId;
    @s7.b_2("DealerName")
    private String dealerName;
    @s7.b_2("DealerCode")
    private String dealerCode;
    @s7.b_2("Address")
    private String address;
    @s7.b_2("MobileNumber")
    private String mobileNumber;
    @s7.b_2("Latitude")
    private String latitude;
    @s7.b_2("Longitude")
    private String longitude;
    @s7.b_2("Distance")
    private String distance;

    public String getAddress() {
        return address;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * recordId is a primitive int, so an absent value reads as 0, not null.
     */
    public int getId() {
        return recordId;
    }
}
