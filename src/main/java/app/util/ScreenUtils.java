/*
 * Builds a one-line description of the display from the activity's display metrics, for example
 * "1080x2340 px, density 2.75".
 */
package app.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Describes the screen's size, for the log.
 */
public class ScreenUtils {
    public static String getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + " px, density " + metrics.density;
    }
}
