package app.model;

import java.io.Serializable;

public class Notice implements Serializable {
    @s7.b_2("Id")
    private Integer recordId;
    @s7.b_2("Title")
    private String title;
    @s7.b_2("Description")
    private String description;
    @s7.b_2("IsActive")
    private Boolean isActive;
    /**
     * userType is a free String, and nothing here limits its values.
     */
    @s7.b_2("UserType")
    private String userType;
    /**
     * displaySl has no getter, so this class does not supply a display order to callers.
     */
    @s7.b_2("DisplaySl")
    private Integer displaySl;
    @s7.b_2("ImageUrl")
    private String imageUrl;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserType() {
        return userType;
    }
}
