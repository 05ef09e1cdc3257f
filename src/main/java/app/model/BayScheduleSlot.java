/*
 * Read-only Gson model of one schedule slot. The Id, Date, StartTime and EndTime keys fill private
 * fields, and each field is exposed only through a getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A free service-bay time slot; its id is sent as the booking's ScheduleId.
 */
public class BayScheduleSlot implements Serializable {
    /**
     * The field is a primitive int, so a reply without an Id yields 0.
     */
    @SerializedName("Id")
    private int recordId;
    @SerializedName("Date")
    private String date;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;

    public int getId() {
        return recordId;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
