// Stand-in for the Google Maps SDK (play-services-maps), written for this app.
// Here: the base type of a polyline's start/end cap; only remembered, not drawn.
package com.google.android.gms.maps.model;

public class Cap {
    Cap() {
    }
}
