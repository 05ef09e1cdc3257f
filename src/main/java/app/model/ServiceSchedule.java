/*
 * Holds one service schedule entry as read from JSON. It covers the requester, the division,
 * district and showroom by both ID and name, the model, and the slot's start and end times.
 * Getters expose only the name, service type, expected date, showroom name, time window and
 * status. The key for showroomId is "ShowRoomId" while showroomName uses "ShowroomName", and each
 * annotation must match the server's key exactly.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ServiceSchedule implements Serializable {
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("Name")
    private String name;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("ExpectedServiceDate")
    private String expectedServiceDate;
    @SerializedName("ServiceType")
    private String serviceType;
    @SerializedName("DivisionId")
    private Integer divisionId;
    @SerializedName("DistrictId")
    private Integer districtId;
    @SerializedName("ShowRoomId")
    private Integer showroomId;
    @SerializedName("EntryDate")
    private String entryDate;
    @SerializedName("ModelName")
    private String modelName;
    @SerializedName("ModelId")
    private Integer modelId;
    @SerializedName("Status")
    private String status;
    @SerializedName("Msg")
    private String msg;
    @SerializedName("DistrictName")
    private String districtName;
    @SerializedName("ShowroomName")
    private String showroomName;
    @SerializedName("DivisionName")
    private String divisionName;
    @SerializedName("UserId")
    private Integer userId;
    @SerializedName("ScheduleId")
    private Integer scheduleId;
    @SerializedName("CustCode")
    private String custCode;
    /**
     * Start and end times stay as the strings the server sends. Nothing here parses or compares
     * them, so any format or ordering rule belongs to whoever reads them.
     */
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public String getExpectedServiceDate() {
        return expectedServiceDate;
    }

    public String getName() {
        return name;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getShowroomName() {
        return showroomName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }
}
