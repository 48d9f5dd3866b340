/*
 * Feeds an expandable list with a two-level view of the states array: each state is a group row
 * showing its name, and the cities of that state are its child rows showing their names. Counts
 * and items are read from the array on every call, so the list shows whatever the array holds when
 * it is redrawn. Row views are inflated only when the list has none to reuse, and their text is
 * set each time.
 */
package com.solmetia.redquantairctc.LocationSelect.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solmetia.redquantairctc.LocationSelect.Model.StateModel;
import com.solmetia.redquantairctc.R;

public class ListAdaptor_states extends BaseExpandableListAdapter {

    StateModel[] states;
    Context context;
    LayoutInflater inflater;

    public ListAdaptor_states(StateModel[] states, Context context) {
        this.states = states;
        this.context = context;
        // The inflater is built once here and shared by both view methods.
        inflater =LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return states.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child count is the length of that state's cities array, so each city becomes
        // one child row under its state.
        return states[groupPosition].getCities().length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return states[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return states[groupPosition].getCities()[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        String headerTitle = states[groupPosition].getName();

        // A recycled row already has the header layout, so inflation happens only when there is
        // nothing to reuse; the text is reset on every call either way.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_groupview, null,false);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.txt_Header);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = states[groupPosition].getCities()[childPosition].getName();

        if (convertView == null) {
            // Child rows use their own layout, separate from the group header layout above.
            convertView = inflater.inflate(R.layout.listitem_statecities, null,false);
        }

        TextView txtListChild = (TextView) convertView.findViewById(R.id.textview);

        txtListChild.setText(childText);

        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Returning true lets taps on city rows reach the list's child click handling.
        return true;
    }
}
