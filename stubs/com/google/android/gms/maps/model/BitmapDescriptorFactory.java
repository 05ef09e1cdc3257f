// Stand-in for the Google Maps SDK (play-services-maps), written for this app.
// Here: wraps a Bitmap as a BitmapDescriptor (marker icons, the route's arrow cap).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * Here it needs no prior map initialization, unlike the SDK.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor(image);
    }
}
