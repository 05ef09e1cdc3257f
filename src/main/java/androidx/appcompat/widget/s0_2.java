package androidx.appcompat.widget;

import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;

/**
 * The app's own small helpers that its screens call under this name.
 */
public class s0_2 {
    public static int i(Resources resources, int unit, int value) {
        return Math.round(TypedValue.applyDimension(unit, value, resources.getDisplayMetrics()));
    }

    public static void s(Throwable e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString());
    }
}
