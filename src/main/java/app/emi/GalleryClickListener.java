package app.emi;

import android.view.View;
import android.widget.Toast;

/**
 * Every tap only shows a short "No gallery image found" toast.
 */
public class GalleryClickListener implements View.OnClickListener {

    public final ShowroomAdapter activity;
    public GalleryClickListener(ShowroomAdapter activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Toast.makeText(activity.context, "No gallery image found", Toast.LENGTH_SHORT).show();
    }
}
