/*
 * Builds a service request that callers fill through setters and Gson writes as JSON under each
 * field's key. There are no getters, so the data leaves the class only through serialization.
 * recordId has no setter and stays null on a request built here. Under Gson's default settings,
 * that null is left out of the JSON written.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ServiceRequest implements Serializable {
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
    @SerializedName("EntryDate")
    private String entryDate;
    @SerializedName("ModelId")
    private Integer modelId;
    @SerializedName("ScheduleId")
    private Integer scheduleId;
    @SerializedName("CustCode")
    private String custCode;
    /**
     * userId is a primitive int, so an unset value is sent as 0 rather than omitted, unlike the
     * Integer fields above.
     */
    @SerializedName("UserId")
    private int userId;

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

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
