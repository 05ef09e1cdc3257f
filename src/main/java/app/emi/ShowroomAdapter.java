/*
 * Lists dealer showrooms in a RecyclerView, one card per Dealer. Each card shows a serial number,
 * name, phone, address, a distance rounded to two decimals, and an icon that alternates by row.
 * onCreateViewHolder inflates a card, and ShowroomViewHolder looks up its views once.
 * onBindViewHolder fills the views from the dealer at that position and attaches per-row
 * listeners. The map and call listeners build an intent from the bound dealer and start it through
 * the shared context, but only if some installed app can handle it.
 */
package app.emi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Dealer;

import com.oblanor.niloyhero.R;

import java.text.DecimalFormat;
import java.util.List;
import android.util.Log;
import android.view.LayoutInflater;

public class ShowroomAdapter extends RecyclerView.Adapter<ShowroomAdapter.ShowroomViewHolder> {
    /**
     * Besides construction, the dial and map listeners use this context to start activities.
     */
    public Context context;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    public List<Dealer> showrooms;
    public ShowroomAdapter(Context context , List<Dealer> showrooms) {
        super();
        this.context = context;
        this.showrooms = showrooms;
    }

    @NonNull
    @Override
    public ShowroomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_showroom_item, parent, false);
        return new ShowroomViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return showrooms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShowroomViewHolder holder, int position) {
        Dealer showroom = showrooms.get(position);
        // One try block covers all the text fields. An exception in any setText or in the distance
        // parse skips the rest of this block, but the icon and listeners below are still set.
        try {
            // Serial numbers start at 1, so position 0 shows "1".
            holder.slNumber.setText(String.valueOf(position + 1));
            holder.showroomName.setText(showroom.getDealerName());
            holder.mobile.setText(showroom.getMobileNumber());
            holder.address.setText(showroom.getAddress());
            holder.facility.setText(showroom.getAddress());
            holder.distance.setText(showroom.getDistance());
            // A distance that is not a number throws here and is logged, so it stays as it came.
            Double distanceKm = Double.valueOf(showroom.getDistance());
            // "##.##" keeps at most two decimals and drops trailing zeros: "3.456" becomes "3.46
            // KM" and "7.0" becomes "7 KM".
            String distanceText = new DecimalFormat("##.##").format(distanceKm)+" KM";
            holder.distance.setText(distanceText);
        }catch (Exception e){
            Log.e("ShowroomAdapter", "onBindViewHolder: " + e.getMessage());
        }
        // Odd positions get one icon and even positions the other, so neighbouring rows alternate.
        if ( (position % 2) == 1 ){
            holder.iconView.setImageResource(R.drawable.showrrom1);
        }else {
            holder.iconView.setImageResource(R.drawable.showrrom2);
        }
        // Listeners are set again on every bind because holders are recycled. Each new listener
        // captures this row's dealer, so a reused card never acts on the dealer it showed before.
        holder.itemView.setOnClickListener(new ShowroomClickListener(this, showroom));
        holder.showMapButton.setOnClickListener(new ShowMapListener(showroom));
        holder.callDealerButton.setOnClickListener(new CallDealerListener(showroom));
        holder.galleryButton.setOnClickListener(new OpenGalleryListener());
    }

    // opens the given location query in a map app, if one is installed
    private void showLocationOnMap(Context context, String location) {
        // A geo URI with 0,0 and a q parameter asks a map app to search for the given location
        // text.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + location));
        // resolveActivity returns null when no app handles the intent. Then nothing is started,
        // rather than startActivity failing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    private class OpenGalleryListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
        }
    }

    private class CallDealerListener implements View.OnClickListener {
        private Dealer showroom;
        public CallDealerListener(Dealer showroom){
            this.showroom = showroom;
        }

        @Override
        public void onClick(View view) {
            String phoneNo = showroom.getMobileNumber();
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+phoneNo));

            // The same check as the map case: the dialer starts only if some app accepts the
            // intent.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }

    private class ShowMapListener implements View.OnClickListener {
        private Dealer showroom;
        public ShowMapListener(Dealer showroom){
            this.showroom = showroom;
        }
        @Override
        public void onClick(View view) {
            // The query is latitude and longitude joined by ",", then the full address in
            // parentheses, with the state always "West Bengal".
            String fullAddress = showroom.getPostOffice() +","
                   + showroom.getPoliceStation() + ","
                   + showroom.getDistrictName()+",West Bengal";
            // With latitude 22.5 and longitude 88.3, the query reads
            // "22.5,88.3(PO,PS,District,West Bengal)", where PO, PS and District stand for the
            // dealer's three fields.
            String dealerLoc = showroom.getLatitude()+","+showroom.getLongitude() + "("+ fullAddress +")";
            showLocationOnMap(context,dealerLoc);
        }
    }
    public class ShowroomViewHolder extends RecyclerView.ViewHolder{
        public TextView slNumber,distance,showroomName, mobile, address,facility;
        public ImageView iconView;
        public LinearLayout showMapButton,callDealerButton,galleryButton;
        public ShowroomViewHolder(View itemView) {
            super(itemView);
            // Each view is found once when the holder is created, so binding only sets values.
            slNumber = (TextView) itemView.findViewById(R.id.txtSL);
            distance = (TextView) itemView.findViewById(R.id.txtDistance);
            showroomName = (TextView) itemView.findViewById(R.id.txtShowRoomName);
            mobile = (TextView) itemView.findViewById(R.id.txtMobile);
            address = (TextView) itemView.findViewById(R.id.txtAddress);
            facility = (TextView) itemView.findViewById(R.id.txtFacility);
            showMapButton= (LinearLayout) itemView.findViewById(R.id.btnShowOnMap);
            callDealerButton = (LinearLayout) itemView.findViewById(R.id.btnCallDealer);
            galleryButton = (LinearLayout) itemView.findViewById(R.id.btnGallery);
            iconView = (ImageView) itemView.findViewById(R.id.imgShowRoomIcon);

        }


    }
}
