/*
 * Answers a click by showing a short toast saying no gallery image was found, using the adapter's
 * context.
 */
package app.emi;

import android.view.View;
import android.widget.Toast;

public class GalleryClickListener implements View.OnClickListener {

    public final ShowroomAdapter adapter;
    public GalleryClickListener(ShowroomAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        Toast.makeText(adapter.context, "No gallery image found", Toast.LENGTH_SHORT).show();
    }
}
