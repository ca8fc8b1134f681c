/*
 * Feeds a two-level ExpandableListView from a list of GroupItem, each holding its ChildItem list;
 * setData swaps the list and asks the view to redraw. Group and child rows are plain TextViews
 * from the platform's built-in layouts, reused whenever the recycled view is a TextView.
 */
package fm.finch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.renleria.thtclub.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tablet menu's groups (tabs) and children (their pages). selectedItemGroup and
 * selectedItemPos keep the chosen child, -1 before any.
 */
public class ExpListAdapter extends BaseExpandableListAdapter {

    public static class GroupItem {
        public int id;
        public String title;
        public List<ChildItem> items = new ArrayList<>();
    }

    public static class ChildItem {
        public String title;
    }

    public int selectedItemGroup = -1;
    public int selectedItemPos = -1;

    private final LayoutInflater inflater;
    /**
     * setData stores the caller's list itself, so changes made to it later show only after another
     * notify.
     */
    private List<GroupItem> groups = new ArrayList<>();

    public ExpListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<GroupItem> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids while hasStableIds says true, so ids match rows only as long as
        // setData keeps the same order.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view that is not a TextView is ignored and a new row is inflated, so the cast
        // never sees another view type.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        view.setText(groups.get(groupPosition).title);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The activated layout lets a child row show as checked when the list marks it activated.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) inflater.inflate(android.R.layout.simple_list_item_activated_1, parent, false);
        // Every child row gets the same id, textChild, so callers can look up a row's text by that
        // id.
        view.setId(R.id.textChild);
        view.setText(groups.get(groupPosition).items.get(childPosition).title);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
