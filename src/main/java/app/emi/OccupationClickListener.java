package app.emi;

import android.view.View;
import android.widget.AdapterView;

import app.model.ItemPair;

public class OccupationClickListener implements AdapterView.OnItemClickListener{
    public final EmiInquirySheet sheet;
    public OccupationClickListener(EmiInquirySheet sheet){
        this.sheet=sheet;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry picked from the drop-down's list, filtered by the typed text or not.
        sheet.occupation = (ItemPair) parent.getItemAtPosition(position);
    }
}
