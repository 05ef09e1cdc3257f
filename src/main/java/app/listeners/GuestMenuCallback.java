/*
 * Serves two roles for GuestDashboardActivity. As an untyped Retrofit callback, it passes the menu
 * list from the reply to loadMenus. As a showcase GuideListener, it steps through the menu cards
 * one tip at a time. The walkthrough relies on lastSlidePosition, menuCards, menuNames and menuIds
 * on the activity staying index-aligned.
 */
package app.listeners;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.GuestDashboardActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class GuestMenuCallback implements Callback, GuideListener {
    public final GuestDashboardActivity activity;

    public GuestMenuCallback(GuestDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()){
            try {
                Log.i("GuestDashboardActivity","onResponse: "+response.body());
                // The raw Callback type means the body is cast unchecked. A null body fails at
                // size() and shows the server-error toast.
                List appMenus = (List) response.body();
                Log.i("GuestDashboardActivity","onResponse: Menu Size ==>> "+appMenus.size());
                GuestDashboardActivity.loadMenus(activity, appMenus);
            } catch (Exception e) {
                Toast.makeText(activity,"Server Error. Failed.", Toast.LENGTH_LONG).show();
            }

        }
        else {
            Toast.makeText(activity,"Failed.",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Toast.makeText(activity,"Server Error. Failed.",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDismiss(View v) {
        // Each dismissed tip advances to the next card. For example, with 3 cards and
        // lastSlidePosition 1, the position becomes 2 and the last card shows; dismissing that one
        // stops, because 3 is not below 3.
        if ((activity.lastSlidePosition+1) < activity.menuCards.size()){
            activity.lastSlidePosition++;
            String toShow = activity.menuNames.get(activity.lastSlidePosition);
            String menuId = activity.menuIds.get(activity.lastSlidePosition);
            View card = activity.menuCards.get(activity.lastSlidePosition);
            GuestDashboardActivity.showTipAndSpeak(activity,toShow,menuId,card);
        }
    }
}
