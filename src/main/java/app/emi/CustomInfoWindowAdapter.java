/*
 * Supplies the whole info window for map markers by reusing one inflated view. Each time a window
 * is requested, the added rows are rebuilt from the marker's title and snippet.
 */
package app.emi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.oblanor.niloyhero.R;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

// Holds the inflated view used for a map marker's info window
public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final View infoView;

    /**
     * Inflated once here with no parent, so one view instance lasts as long as this object.
     */
    public CustomInfoWindowAdapter(Context context) {
        this.infoView = LayoutInflater.from(context)
                        .inflate(R.layout.custom_info_window, null);
    }

    /** The marker's title and snippet, in the inflated view. */
    @Override
    public View getInfoWindow(Marker marker) {
        ViewGroup group = (ViewGroup) infoView;
        // Keeps only the layout's first child and drops rows added for earlier markers, so after
        // any number of calls the group holds three children.
        while (group.getChildCount() > 1) {
            group.removeViewAt(1);
        }
        for (String line : new String[]{marker.getTitle(), marker.getSnippet()}) {
            TextView text = new TextView(infoView.getContext());
            text.setText(line);
            group.addView(text);
        }
        return infoView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map asks for contents only when getInfoWindow returns null, which it never does
        // here.
        return null;
    }
}
