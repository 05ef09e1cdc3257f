/*
 * Holds the password reset reply; Gson fills the one field from the key "Status", and getStatus
 * returns that text as sent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The reply of the password reset call; only its status is read.
 */
public class PasswordResetResponse implements Serializable {
    @SerializedName("Status")
    private String status;

    public String getStatus() {
        return status;
    }
}
