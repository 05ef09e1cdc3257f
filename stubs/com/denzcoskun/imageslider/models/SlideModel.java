// Stand-in for the denzcoskun ImageSlider library, written for this app.
// Here: one banner slide: an image URL and how to scale it.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public final class SlideModel {
    private final String imageUrl;
    private final ScaleTypes scaleType;

    /**
     * The library's SlideModel can also take a title, or a drawable resource in place of the URL;
     * this one takes neither.
     */
    public SlideModel(String imageUrl, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
        this.scaleType = scaleType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ScaleTypes getScaleType() {
        return scaleType;
    }
}
