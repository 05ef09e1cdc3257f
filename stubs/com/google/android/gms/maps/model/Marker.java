// Stand-in for the Google Maps SDK (play-services-maps), written for this app.
// Here: a marker placed on the text map; showInfoWindow() asks the map to show its info
// window's text.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final Consumer<Marker> infoWindowShower;

    /** Stand-in constructor, used by GoogleMap.addMarker; the app does not call it. */
    public Marker(MarkerOptions options, Consumer<Marker> infoWindowShower) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.infoWindowShower = infoWindowShower;
    }

    public void showInfoWindow() {
        infoWindowShower.accept(this);
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLng getPosition() {
        return position;
    }
}
