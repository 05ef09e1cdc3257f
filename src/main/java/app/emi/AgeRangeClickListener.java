package app.emi;

import android.view.View;
import android.widget.AdapterView;

import app.model.AgeRange;

public class AgeRangeClickListener implements AdapterView.OnItemClickListener {
    public final EmiInquirySheet sheet;
    public AgeRangeClickListener(EmiInquirySheet sheet){
        this.sheet=sheet;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry picked from the drop-down's list, filtered by the typed text or not.
        sheet.ageRange = (AgeRange) parent.getItemAtPosition(position);
    }
}
