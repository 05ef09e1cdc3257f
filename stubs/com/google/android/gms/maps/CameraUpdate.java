// Stand-in for the Google Maps SDK (play-services-maps), written for this app.
// Here: a plain record of where the camera should go; made only by CameraUpdateFactory and
// applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;          // null when the update fits bounds
    final float zoom;             // NaN when the update fits bounds
    final LatLngBounds bounds;    // null when the update is target + zoom
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
