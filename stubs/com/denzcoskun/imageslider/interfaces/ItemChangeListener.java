// Stand-in for the denzcoskun ImageSlider library, written for this app.
// Here: told the position of each slide the slider moves to.
package com.denzcoskun.imageslider.interfaces;

public interface ItemChangeListener {
    void onItemChanged(int position);
}
