// Stand-in for the denzcoskun ImageSlider library, written for this app.
// Here: how a slide's image is scaled in the slider's ImageView.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    FIT, CENTER_CROP, CENTER_INSIDE
}
