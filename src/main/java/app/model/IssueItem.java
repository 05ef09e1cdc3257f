/*
 * Read-only Gson model of one issue record: comments, date, type, status and description, all kept
 * as text and returned unchanged by getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A saved issue as listed on the issue screen. Read-only.
 */
public class IssueItem implements Serializable {
    @SerializedName("Comments")
    private String comments;
    /**
     * IssueDate and Status stay as raw strings. No date parsing or status mapping happens in this
     * class.
     */
    @SerializedName("IssueDate")
    private String issueDate;
    @SerializedName("IssueType")
    private String issueType;
    @SerializedName("Status")
    private String status;
    @SerializedName("Description")
    private String description;

    public String getComments() {
        return comments;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssueType() {
        return issueType;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }
}
