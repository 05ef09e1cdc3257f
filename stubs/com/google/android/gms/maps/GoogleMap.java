// Stand-in for the Google Maps SDK (play-services-maps), written for this app.
// Here there is no map tiles engine: GoogleMap keeps what the app placed (markers, lines,
// camera, info window) in plain lists and writes it as text into the TextView that
// SupportMapFragment shows, so a person reading the screen sees what was placed.
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings(this);
    private InfoWindowAdapter infoWindowAdapter;
    private OnMyLocationButtonClickListener myLocationButtonListener;
    private boolean myLocationEnabled;
    private CameraUpdate camera;
    private Marker infoWindowMarker;
    private String infoWindowText;
    private TextView screen;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        // A marker with no position is accepted here and is listed with "?", whereas the Maps SDK
        // rejects MarkerOptions that have no position.
        Marker marker = new Marker(options, this::showInfoWindow);
        markers.add(marker);
        render();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        render();
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        render();
    }

    /** No animation here: the camera is set at once, as moveCamera does. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // There is no permission check: the Maps SDK throws SecurityException when location
        // permission is missing, but here any call is accepted.
        myLocationEnabled = enabled;
        render();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    // ---- Stand-in helpers (not in the real SDK), so that a test can read the map's state. ----

    /** Stand-in helper: the markers added so far, in order. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Stand-in helper: the polylines added so far, in order. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** Stand-in helper: the camera target, or the centre of the bounds it fits; null before any move. */
    public LatLng getCameraTarget() {
        if (camera == null) {
            return null;
        }
        if (camera.target != null) {
            return camera.target;
        }
        LatLngBounds b = camera.bounds;
        double west = b.southwest.longitude;
        double east = b.northeast.longitude;
        if (west > east) {
            east += 360.0; // the box crosses the 180th meridian
        }
        return new LatLng((b.southwest.latitude + b.northeast.latitude) / 2.0, (west + east) / 2.0);
    }

    /** Stand-in helper: the camera zoom, or NaN when the camera fits bounds or has not moved. */
    public float getCameraZoom() {
        return camera == null ? Float.NaN : camera.zoom;
    }

    /** Stand-in helper: the bounds the camera fits, or null. */
    public LatLngBounds getCameraBounds() {
        return camera == null ? null : camera.bounds;
    }

    /** Stand-in helper: the marker whose info window is open, or null. */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** Stand-in helper: the texts of the open info window, one per line, or null. */
    public String getInfoWindowText() {
        return infoWindowText;
    }

    /** Stand-in helper for tests: acts as a tap on the my-location button. */
    public boolean clickMyLocationButton() {
        // Nothing happens when the listener is unset or returns false; in that case the Maps SDK
        // centres the camera on the user's location.
        return myLocationButtonListener != null && myLocationButtonListener.onMyLocationButtonClick();
    }

    /** Stand-in helper: everything the map shows, as the text on screen. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        if (camera == null) {
            sb.append("Camera: not moved\n");
        } else if (camera.target != null) {
            sb.append("Camera: ").append(camera.target.latitude).append(", ")
                    .append(camera.target.longitude).append(" zoom ").append(camera.zoom).append('\n');
        } else {
            LatLngBounds b = camera.bounds;
            sb.append("Camera: fits ").append(b.southwest.latitude).append(',').append(b.southwest.longitude)
                    .append(" to ").append(b.northeast.latitude).append(',').append(b.northeast.longitude)
                    .append(" (padding ").append(camera.padding).append(")\n");
        }
        if (myLocationEnabled) {
            sb.append("My location: on\n");
        }
        if (uiSettings.isZoomControlsEnabled()) {
            sb.append("Zoom controls: on\n");
        }
        if (uiSettings.isMyLocationButtonEnabled()) {
            sb.append("My-location button: on\n");
        }
        for (Marker m : markers) {
            LatLng p = m.getPosition();
            sb.append("Marker: ").append(m.getTitle()).append(" \u2014 ").append(m.getSnippet())
                    .append(" at ").append(p == null ? "?" : p.latitude + ", " + p.longitude).append('\n');
        }
        if (infoWindowText != null) {
            sb.append("Info window: ").append(infoWindowText.replace("\n", "\n  ")).append('\n');
        }
        for (Polyline l : polylines) {
            List<LatLng> pts = l.getPoints();
            sb.append("Line: ").append(pts.size()).append(" points");
            if (!pts.isEmpty()) {
                LatLng a = pts.get(0);
                LatLng z = pts.get(pts.size() - 1);
                sb.append(" from ").append(a.latitude).append(',').append(a.longitude)
                        .append(" to ").append(z.latitude).append(',').append(z.longitude);
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    // ---- internal ----

    void attach(TextView textView) {
        screen = textView;
        render();
    }

    void render() {
        if (screen != null) {
            screen.setText(describe());
        }
    }

    /** Marker.showInfoWindow(): asks the adapter for its view and keeps the texts found in it. */
    private void showInfoWindow(Marker marker) {
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        List<String> texts = new ArrayList<>();
        if (view != null) {
            collectTexts(view, texts);
        } else {
            if (marker.getTitle() != null) texts.add(marker.getTitle());
            if (marker.getSnippet() != null) texts.add(marker.getSnippet());
        }
        // This is set even when no text was found; the Maps SDK shows no default info window for a
        // marker that has no title.
        infoWindowMarker = marker;
        infoWindowText = String.join("\n", texts);
        render();
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
