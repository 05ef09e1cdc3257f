/*
 * Holds one profile row as three public, mutable fields that the constructor fills and callers
 * read or overwrite directly.
 */
package app.model;

import java.io.Serializable;

/**
 * One row of the profile screen: a title, its text and an icon drawable.
 */
public class ProfileItem implements Serializable {
    public String title;
    public String text;
    public int icon;

    /**
     * The id is not kept, because nothing reads it.
     */
    public ProfileItem(String id, String title, String text, int icon) {
        this.title = title;
        this.text = text;
        this.icon = icon;
    }
}
