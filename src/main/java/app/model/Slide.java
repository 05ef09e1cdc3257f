package app.model;

import java.io.Serializable;

public class Slide implements Serializable {
    @s7.b_2("Id")
    private Integer recordId;
    @s7.b_2("Name")
    private String name;
    @s7.b_2("Title")
    private String title;
    @s7.b_2("Description")
    private String description;
    @s7.b_2("IsActive")
    private Boolean isActive;
    @s7.b_2("ImageUrl")
    private String imageUrl;
    /**
     * selected is a primitive boolean, so an absent value reads as false, whereas isActive is
     * boxed and may be null.
     */
    @s7.b_2("IsSelected")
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

    /**
     * This sets only this slide, and nothing here clears the flag on any other slide.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
