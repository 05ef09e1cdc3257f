/*
 * A request body built up field by field through setters. Gson writes each private field under the
 * key named in its annotation. Nothing checks that the fields were set or hold allowed values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A new issue sent to the save-issue call. Write-only: there are no getters.
 */
public class IssueRequest implements Serializable {
    /**
     * The numeric fields are primitive ints, so any setter left uncalled still sends 0.
     */
    @SerializedName("BikeId")
    private int bikeId;
    @SerializedName("Type")
    private int type;
    @SerializedName("Version")
    private int version;
    @SerializedName("Status")
    private int status;
    /**
     * userId is a String, like BikeBooking's.
     */
    @SerializedName("UserId")
    private String userId;
    /**
     * tab is the chosen tab: 0 enquiry, 1 sales, 2 service, 3 parts.
     */
    @SerializedName("Tab")
    private int tab;
    /**
     * A comment left unset stays null, and Gson's default settings leave null fields out of the
     * JSON.
     */
    @SerializedName("Comment")
    private String comment;

    public void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
