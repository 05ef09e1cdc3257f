package app.emi;

import android.view.View;
import android.widget.AdapterView;

import app.model.Thana;

public class ThanaClickListener implements AdapterView.OnItemClickListener {
    public final EmiInquirySheet sheet;
    public ThanaClickListener(EmiInquirySheet sheet){
        this.sheet=sheet;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The entry picked from the drop-down's list, filtered by the typed text or not.
        sheet.thana = (Thana) parent.getItemAtPosition(position);

    }
}
