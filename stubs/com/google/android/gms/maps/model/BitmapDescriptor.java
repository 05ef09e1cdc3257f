// Stand-in for the Google Maps SDK (play-services-maps), written for this app.
// Here: holds the Bitmap the app gave BitmapDescriptorFactory for a marker icon or a line cap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
