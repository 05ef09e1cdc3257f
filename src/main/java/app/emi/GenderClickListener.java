package app.emi;

import android.view.View;
import android.widget.AdapterView;

public class GenderClickListener implements AdapterView.OnItemClickListener {
    public final EmiInquirySheet sheet;
    public GenderClickListener(EmiInquirySheet sheet){
        this.sheet=sheet;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes sheet.genders, where 0 is the placeholder entry with value "None".
        sheet.gender = sheet.genders.get(position);
    }
}
