package app.emi;

import android.view.View;
import android.widget.AdapterView;

import app.model.NameValue;

public class GenderClickListener implements AdapterView.OnItemClickListener {
    public final EmiInquirySheet sheet;
    public GenderClickListener(EmiInquirySheet sheet){
        this.sheet=sheet;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry picked from the drop-down's list, filtered by the typed text or not.
        sheet.gender = (NameValue) parent.getItemAtPosition(position);
    }
}
