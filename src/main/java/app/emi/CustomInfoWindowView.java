package app.emi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.oblanor.niloyhero.R;

import maps.MapController;

// Holds the inflated view used for a map marker's info window
public class CustomInfoWindowView implements MapController.InfoWindowAdapter {

    public final View infoView;

    /**
     * Inflated once here with no parent, so one view instance lasts as long as this object.
     */
    public CustomInfoWindowView(Context context) {
        this.infoView = LayoutInflater.from(context)
                        .inflate(R.layout.custom_info_window, null);
    }
}
