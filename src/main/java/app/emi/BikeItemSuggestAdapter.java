/*
 * Backs an autocomplete field with BikeItem suggestions: getView renders each shown row, and the
 * Filter narrows the list as the user types. Filtering runs in two steps. performFiltering builds
 * matches from the items snapshot, and publishResults swaps them into the shown list. Because the
 * snapshot keeps the full set, shortening the typed text brings removed rows back.
 */
package app.emi;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.BikeItem;

import com.oblanor.niloyhero.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown adapter for BikeItem entries. items is a private copy of the full list, because
 * publishResults clears and refills the list passed to the superclass.
 */
public class BikeItemSuggestAdapter extends ArrayAdapter<BikeItem> {
    /**
     * Copied once in the constructor; entries added to the caller's list afterwards never reach
     * the filter.
     */
    public List<BikeItem> items;

    public BikeItemSuggestAdapter(@NonNull Context context, @NonNull List<BikeItem> objects) {
        super(context, R.layout.layout_dropdown_row, objects);
        items = new ArrayList<>(objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Rows are recycled, and a new row is inflated only when none is offered.
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dropdown_row,parent,false);
        }
        TextView txtName = (TextView) convertView.findViewById(R.id.txtEmpName);
        BikeItem item = getItem(position);
        // Shows name and code joined by a dash, so name "X" with code "7" shows "X-7". Positions
        // index the filtered list.
        txtName.setText(item.getName()+"-"+item.getCustCode());
        return convertView;
    }
    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * One Filter instance per adapter, returned by every getFilter call, so all filtering requests
     * go through it.
     */
    public Filter filter = new Filter() {
        // Only the name is put into the text field when a suggestion is picked, not the code.
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            String str = ((BikeItem) resultValue).getName();
            return str;
        }
        // Runs off the UI thread and reads only items. Null or empty input returns every item.
        // Matching uses the name only.
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            Log.d("AutoDistrictAdapter", "performFiltering: "+constraint);
            FilterResults filterResults = new FilterResults();
            List<BikeItem> suggestion = new ArrayList<>();
            if(constraint == null || constraint.length()==0){
                suggestion.addAll(items);
            }else {
                // Lowercasing uses the default locale, and trimming removes outer spaces before
                // the comma split.
                String filterPatern = constraint.toString().toLowerCase().trim();
                // Only the text after the last comma is matched, as a substring and ignoring case,
                // so "a,b" matches on "b". With no comma, -1 + 1 = 0 and the whole text is used.
                // Input of only spaces matches everything.
                String lastWord = filterPatern.substring(filterPatern.lastIndexOf(',')+1).trim();
                Log.i("AutoDistrictAdapter", "performFiltering:last:  "+lastWord.trim());
                // For items named Alpha and Beta, typed text "x, BE" becomes "x, be", the split
                // yields "be", and only Beta is kept.
                for (int i=0; i < items.size();i++){
                    BikeItem item = items.get(i);
                    if(item.getName().toLowerCase().contains(lastWord)){
                        suggestion.add(item);
                    }
                }
            }
            filterResults.values=suggestion;
            // count mirrors the list size; an empty result gives count 0 and leaves the dropdown
            // with no rows.
            filterResults.count = suggestion.size();
            return filterResults;

        }
        // Replaces the shown list with the matches, while items keeps the full set.
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // clear and addAll act on the list given to the constructor, so a caller still holding
            // that list sees it shrink and grow with each filter pass.
            clear();
            addAll((List)results.values);
            notifyDataSetChanged();
        }
    };

}
