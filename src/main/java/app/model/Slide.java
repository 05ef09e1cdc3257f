/*
 * Holds one slide as read from JSON, plus a selected flag that callers flip through setSelected to
 * track a choice in memory. selected is a primitive boolean, so a missing "IsSelected" key yields
 * false rather than null. Title, description and isActive have no accessor here.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Slide implements Serializable {
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("IsSelected")
    private boolean selected;

    public Integer getId() {
        return recordId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
