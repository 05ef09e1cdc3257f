/*
 * Gson fills this reply from the lowercase keys "status" and "records", and turns each record into
 * a TrackingRecord.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The tracker's history reply: a status (0 = success) and the recorded positions in order.
 */
public class TrackingHistoryResponse implements Serializable {
    /**
     * statusCode is a primitive int, so a reply without "status" reads as 0, which is success.
     */
    @SerializedName("status")
    private int statusCode;
    @SerializedName("records")
    private List<TrackingRecord> records;

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Null when the reply has no "records" key; an empty array gives an empty list instead.
     */
    public List<TrackingRecord> getRecords() {
        return records;
    }
}
