package app.emi;

import android.view.View;
import android.widget.AdapterView;

public class AgeRangeClickListener implements AdapterView.OnItemClickListener {
    public final EmiInquirySheet sheet;
    public AgeRangeClickListener(EmiInquirySheet sheet){
        this.sheet=sheet;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes sheet.ageRanges, where 0 is the placeholder whose id is "0".
        sheet.ageRange = sheet.ageRanges.get(position);
    }
}
