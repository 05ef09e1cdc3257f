/*
 * Holds one notification as read from JSON, exposing only its title, details and entry date.
 * status is declared as Object, so Gson fills it with whatever JSON type arrives: a string,
 * number, boolean, map or list. Any reader must check its runtime type before casting.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Notification implements Serializable {
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("UserId")
    private Integer userId;
    @SerializedName("Title")
    private String title;
    @SerializedName("Details")
    private String details;
    @SerializedName("NotificationCategoryId")
    private Integer categoryId;
    @SerializedName("NotificationSourceId")
    private Integer sourceId;
    @SerializedName("IsRead")
    private Boolean isRead;
    @SerializedName("Msg")
    private String msg;
    @SerializedName("Status")
    private Object status;
    @SerializedName("EntryDate")
    private String entryDate;

    public String getDetails() {
        return details;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getTitle() {
        return title;
    }
}
