package app.model;

import java.io.Serializable;

public class Notification implements Serializable {
    @s7.b_2("Id")
    private Integer recordId;
    @s7.b_2("UserId")
    private Integer userId;
    @s7.b_2("Title")
    private String title;
    @s7.b_2("Details")
    private String details;
    @s7.b_2("NotificationCategoryId")
    private Integer categoryId;
    @s7.b_2("NotificationSourceId")
    private Integer sourceId;
    /**
     * isRead has no getter.
     */
    @s7.b_2("IsRead")
    private Boolean isRead;
    @s7.b_2("Msg")
    private String msg;
    /**
     * status is typed Object, so check its runtime type before casting.
     */
    @s7.b_2("Status")
    private Object status;
    @s7.b_2("EntryDate")
    private String entryDate;

    public String getDetails() {
        return details;
    }

    /**
     * The entry date is a plain string, and no format is enforced.
     */
    public String getEntryDate() {
        return entryDate;
    }

    public String getTitle() {
        return title;
    }
}
