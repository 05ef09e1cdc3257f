/*
 * Gson fills the one field from the key "Status"; getStatus returns that text as sent, or null
 * when the reply has no such key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reply that carries only a status, such as the one from saving interest areas.
 */
public class StatusResponse implements Serializable {
    @SerializedName("Status")
    private String status;

    public String getStatus() {
        return status;
    }
}
