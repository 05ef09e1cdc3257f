/*
 * Holds one notice as read from JSON, exposing its title, description, image URL and user type
 * through getters. recordId, isActive and displaySl are filled by Gson but have no accessor. No
 * ordering by displaySl or filtering by isActive happens in this class.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Notice implements Serializable {
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("UserType")
    private String userType;
    @SerializedName("DisplaySl")
    private Integer displaySl;
    @SerializedName("ImageUrl")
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
