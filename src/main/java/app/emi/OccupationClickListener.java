package app.emi;

import android.view.View;
import android.widget.AdapterView;

public class OccupationClickListener implements AdapterView.OnItemClickListener{
    public final EmiInquirySheet sheet;
    public OccupationClickListener(EmiInquirySheet sheet){
        this.sheet=sheet;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes sheet.occupations, where 0 is the placeholder whose id is "0".
        sheet.occupation = sheet.occupations.get(position);
    }
}
