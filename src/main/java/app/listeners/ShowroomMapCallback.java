package app.listeners;

import com.oblanor.niloyhero.activity.ShowroomOnMapActivity;

public class ShowroomMapCallback implements m5.a_2.b_2 {
    public final ShowroomOnMapActivity activity;

    public ShowroomMapCallback(ShowroomOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a() {
        activity.dialogHelper.show(activity);

        return false;
    }
}
