/*
 * Binds a list of AreaModel to rows of an adapter view. getCount and getItem read the list passed
 * to the constructor, and getView shows each entry's area name. The list is kept by reference, so
 * changes to it show only after the adapter view is told the data changed.
 */
package com.solmetia.redquantairctc.SignUp.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.SignUp.Model.AreaModel;

import java.util.ArrayList;

/**
 * Rows of the area picker shown after a pincode lookup, one area name per row. getItem returns the
 * AreaModel itself, which the pickers cast back.
 */
public class AreaAdaptor extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    private ArrayList<AreaModel> areas;

    public AreaAdaptor(Context context, ArrayList<AreaModel> areas) {
        this.context = context;
        this.areas = areas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    /**
     * The row position doubles as the id, so an id does not stay with an area if the list is
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so findViewById runs only when
        // a row is first inflated.
        if (v == null) {
            // attachToRoot is false because the adapter view adds the row itself.
            v = inflater.inflate(R.layout.listitem_area, parent, false);
            holder = new ViewHolder();
            holder.tv_area_name = (Textview_Lato_Regular) v.findViewById(R.id.tv_area_name);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        AreaModel area = (AreaModel) getItem(position);
        holder.tv_area_name.setText(area.getAreaName());
        return v;
    }

    static class ViewHolder {
        Textview_Lato_Regular tv_area_name;
    }
}
