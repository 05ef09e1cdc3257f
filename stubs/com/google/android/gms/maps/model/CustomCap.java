// Stand-in for the Google Maps SDK (play-services-maps), written for this app.
// Here: a polyline end drawn with a bitmap (the app's arrow); only remembered, not drawn.
package com.google.android.gms.maps.model;

public final class CustomCap extends Cap {
    public final BitmapDescriptor bitmapDescriptor;
    public final float refWidth;

    public CustomCap(BitmapDescriptor bitmapDescriptor, float refWidth) {
        if (bitmapDescriptor == null) {
            throw new NullPointerException("bitmapDescriptor must not be null");
        }
        if (refWidth <= 0.0f) {
            throw new IllegalArgumentException("refWidth must be positive");
        }
        this.bitmapDescriptor = bitmapDescriptor;
        this.refWidth = refWidth;
    }

    @Override
    public String toString() {
        return "CustomCap(refWidth=" + refWidth + ")";
    }
}
