package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.GuestDashboardActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class GuestMenuCallback implements Callback, ia.a_2 {
    public final GuestDashboardActivity activity;

    public GuestMenuCallback(GuestDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(Call call, Response response) {
        if (response.a()){
            try {
                Log.i("GuestDashboardActivity","onResponse: "+response.b);
                List appMenus = (List) response.b;
                Log.i("GuestDashboardActivity","onResponse: Menu Size ==>> "+appMenus.size());
                activity.loadMenus(appMenus);
            } catch (Exception e) {
                Toast.makeText(activity,"Server Error. Failed.", Toast.LENGTH_LONG).show();
            }

        }
        else {
            Toast.makeText(activity,"Failed.",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void b(Call call, Throwable t) {
        Toast.makeText(activity,"Server Error. Failed.",Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(View v) {
        if ((activity.lastSlidePosition+1) < activity.menuCards.size()){
            activity.lastSlidePosition++;
            String toShow = activity.menuNames.get(activity.lastSlidePosition);
            String menuId = activity.menuIds.get(activity.lastSlidePosition);
            int imgRes = activity.menuCards.get(activity.lastSlidePosition);
            activity.showTipAndSpeak(toShow,menuId,imgRes);
        }
    }
}
