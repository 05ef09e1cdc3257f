// Stand-in for the Google Maps SDK (play-services-maps), written for this app.
// Here: a line placed on the text map; its getters let a test read what was drawn.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options = new PolylineOptions();

    /** Stand-in constructor, used by GoogleMap.addPolyline; the app does not call it. */
    public Polyline(PolylineOptions from) {
        // A copy, so later changes to the app's options do not move the placed line.
        options.points.addAll(from.points);
        options.width = from.width;
        options.color = from.color;
        options.geodesic = from.geodesic;
        options.startCap = from.startCap;
        options.endCap = from.endCap;
        options.jointType = from.jointType;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public float getWidth() {
        return options.width;
    }

    public int getColor() {
        return options.color;
    }

    public boolean isGeodesic() {
        return options.geodesic;
    }

    public Cap getStartCap() {
        return options.startCap;
    }

    public Cap getEndCap() {
        return options.endCap;
    }

    public int getJointType() {
        return options.jointType;
    }
}
