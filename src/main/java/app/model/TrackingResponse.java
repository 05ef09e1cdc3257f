/*
 * Gson maps the lowercase keys "status" and "records" onto the two fields. There are only getters,
 * so the parsed values are read but never replaced.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The tracker's last-position reply: a status (0 = success) and the vehicles' latest states.
 */
public class TrackingResponse implements Serializable {
    /**
     * status is a primitive int, so a reply without "status" reads as 0, which is success.
     */
    @SerializedName("status")
    private int status;
    /**
     * VehicleStatus is not Serializable, so this object cannot be put into a Bundle.
     */
    @SerializedName("records")
    private List<VehicleStatus> vehicleStatuses;

    public int getStatus() {
        return status;
    }

    /**
     * Null when "records" is absent from the reply.
     */
    public List<VehicleStatus> getVehicleStatuses() {
        return vehicleStatuses;
    }
}
