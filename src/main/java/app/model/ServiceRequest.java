package app.model;

import java.io.Serializable;

/**
 * Only setters exist, so values are written here but never read back through this class. recordId
 * is never assigned.
 */
public class ServiceRequest implements Serializable {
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
    @s7.b_2("EntryDate")
    private String entryDate;
    @s7.b_2("ModelId")
    private Integer modelId;
    @s7.b_2("ScheduleId")
    private Integer scheduleId;
    @s7.b_2("CustCode")
    private String custCode;
    /**
     * userId is a primitive int, so if it is left unset it reads as 0. modelId and scheduleId are
     * boxed and stay null instead.
     */
    @s7.b_2("UserId")
    private int userId;

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * Dates are plain strings, and no format is checked here.
     */
    public void setExpectedServiceDate(String expectedServiceDate) {
        this.expectedServiceDate = expectedServiceDate;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
