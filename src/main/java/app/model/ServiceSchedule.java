package app.model;

import java.io.Serializable;

/**
 * Only getters exist. The id fields, divisionName, districtName, modelName, userId and custCode
 * are not exposed by any method here.
 */
public class ServiceSchedule implements Serializable {
    @s7.b_2("Id")
    private Integer recordId;
    @s7.b_2("Name")
    private String name;
    @s7.b_2("MobileNumber")
    private String mobileNumber;
    @s7.b_2("ExpectedServiceDate")
    private String expectedServiceDate;
    @s7.b_2("ServiceType")
    private String serviceType;
    @s7.b_2("DivisionId")
    private Integer divisionId;
    @s7.b_2("DistrictId")
    private Integer districtId;
    /**
     * The annotation keys differ in casing ('ShowRoomId' against 'ShowroomName' below), so keep
     * each one exactly as written.
     */
    @s7.b_2("ShowRoomId")
    private Integer showroomId;
    @s7.b_2("EntryDate")
    private String entryDate;
    @s7.b_2("ModelName")
    private String modelName;
    @s7.b_2("ModelId")
    private Integer modelId;
    @s7.b_2("Status")
    private String status;
    @s7.b_2("Msg")
    private String msg;
    @s7.b_2("DistrictName")
    private String districtName;
    @s7.b_2("ShowroomName")
    private String showroomName;
    @s7.b_2("DivisionName")
    private String divisionName;
    @s7.b_2("UserId")
    private Integer userId;
    @s7.b_2("ScheduleId")
    private Integer scheduleId;
    @s7.b_2("CustCode")
    private String custCode;
    /**
     * Start and end times are strings, and nothing here checks their format or their order.
     */
    @s7.b_2("StartTime")
    private String startTime;
    @s7.b_2("EndTime")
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
