// Stand-in for the Google Maps SDK (play-services-maps), written for this app.
// Here: the callback that SupportMapFragment.getMapAsync answers once its text "map" exists.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
