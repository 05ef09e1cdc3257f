/*
 * Feeds an ExpandableListView from a list of group titles and a map from each title to its child
 * strings. Counts and items are looked up through the title at a position, and the ids are simply
 * positions. Both row views reuse a recycled view when one is given and inflate a layout only when
 * it is null.
 */
package app.emi;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.oblanor.niloyhero.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableGroupAdapter extends BaseExpandableListAdapter {

    public Context ctx;
    public List<String> groups;
    public HashMap<String, List<String>> childrenByGroup;

    public ExpandableGroupAdapter(Context ctx, List<String> groups, HashMap<String, List<String>> childrenByGroup) {
        this.ctx = ctx;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Every group title must be a key in childrenByGroup; a missing key makes get return null,
        // and size then throws. Groups with equal titles share one child list.
        return childrenByGroup.get(groups.get(i)).size();
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public Object getChild(int groupPos, int childPos) {
        return childrenByGroup.get(groups.get(groupPos)).get(childPos);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int groupPos, int childPos) {
        // Child ids repeat across groups, which fits hasStableIds returning false.
        return childPos;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean isExpandable, View view, ViewGroup viewGroup) {
        String title = groups.get(i);
        // Inflated without a parent only when no recycled view is passed; the title and bold style
        // are set on every call, so a reused row shows the current group.
        if(view==null){
            LayoutInflater layoutInflater=(LayoutInflater)this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view=layoutInflater.inflate(R.layout.layouyt_expandable_list_group,null);
        }

        TextView listTitleTextView=(TextView)view.findViewById(R.id.listTitle);
        listTitleTextView.setTypeface(null, Typeface.BOLD);
        listTitleTextView.setText(title);

        return view;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild, View view, ViewGroup viewGroup) {
        String childText=(String) getChild(groupPos,childPos);
        if(view==null){
            LayoutInflater layoutInflater=(LayoutInflater)this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view=layoutInflater.inflate(R.layout.layout_expandable_list_item_row,null);
        }

        TextView expandableListItemText=(TextView)view.findViewById(R.id.expandedListItem);
        expandableListItemText.setText(childText);

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPos, int childPos) {
        return true;
    }
}
