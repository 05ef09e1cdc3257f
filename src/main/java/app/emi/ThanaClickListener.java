package app.emi;

import android.view.View;
import android.widget.AdapterView;

public class ThanaClickListener implements AdapterView.OnItemClickListener {
    public final EmiInquirySheet sheet;
    public ThanaClickListener(EmiInquirySheet sheet){
        this.sheet=sheet;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes sheet.thanas, which ThanaLoadCallback refills for the chosen district.
        sheet.thana = sheet.thanas.get(position);

    }
}
