/*
 * Backs a list view with an ArrayList of SearchAreaModel. getCount and getItem index straight into
 * the current list, and getView inflates listitem_search only when no recycled row is given, then
 * fills its single text view. Row ids are just the positions.
 */
package com.solmetia.redquantairctc.Search.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Search.Model.SearchAreaModel;

import java.util.ArrayList;

/**
 * Areas found by getAllAreas, one row per area showing its name. getItem returns the
 * SearchAreaModel of the row. update_list replaces the rows with a new result.
 */
public class AdaptorAreas extends BaseAdapter {

    /**
     * Must be non-null, because getCount calls size() on it. update_list stores the caller's list
     * itself, not a copy.
     */
    ArrayList<SearchAreaModel> areas;
    Context context;
    LayoutInflater inflater;

    public AdaptorAreas(Context context, ArrayList<SearchAreaModel> areas) {
        this.context = context;
        this.areas = areas;
        inflater = LayoutInflater.from(context);
    }

    public void update_list(ArrayList<SearchAreaModel> areas) {
        this.areas = areas;
        // Makes the list view query getCount again and redraw its visible rows. Without this call
        // the view keeps showing the old rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_search, null, false);
        }
        Textview_Lato_Regular tv_name = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_search_item);
        tv_name.setText(areas.get(position).getArea_name());
        return convertView;
    }
}
