// Stand-in for the Google Maps SDK (play-services-maps), written for this app.
// Here: the joint-type constant the app passes to PolylineOptions.jointType.
package com.google.android.gms.maps.model;

public final class JointType {
    public static final int ROUND = 2;

    private JointType() {
    }
}
