// Stand-in for the Google Maps SDK (play-services-maps), written for this app.
// Here: marks a polyline end as round; only remembered, not drawn.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
    public RoundCap() {
    }

    @Override
    public String toString() {
        return "RoundCap";
    }
}
