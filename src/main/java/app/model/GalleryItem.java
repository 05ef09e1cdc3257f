/*
 * Wraps a single public, mutable drawable resource id, so a gallery list can carry its pictures as
 * Serializable items.
 */
package app.model;

import java.io.Serializable;

/**
 * One picture of a product gallery, shown from a drawable resource.
 */
public class GalleryItem implements Serializable {
    public int imageRes;

    /**
     * Only imageRes is kept: no caller reads the two strings, and every caller passes "".
     */
    public GalleryItem(String title, String imageUrl, int imageRes) {
        this.imageRes = imageRes;
    }
}
