/*
 * On each change it writes "onItemChanged: slide " plus the position to the info log, tagged with
 * the simple class name of the activity given to the constructor.
 */
package app.slider;

import android.app.Activity;
import android.util.Log;

import com.denzcoskun.imageslider.interfaces.ItemChangeListener;

/**
 * Logs which banner slide a dashboard shows.
 */
public class SlideChangeListener implements ItemChangeListener {
    public final Activity activity;

    public SlideChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChanged(int position) {
        Log.i(activity.getClass().getSimpleName(), "onItemChanged: slide " + position);
    }
}
