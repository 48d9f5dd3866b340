/*
 * Backs a list view with an ArrayList of BrandObject. getCount and getItem read the current list
 * by position, and getView reuses a recycled row when one is given, inflating listitem_search only
 * otherwise, then sets its text. Ids equal the positions.
 */
package com.solmetia.redquantairctc.Search.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.Search.Model.BrandObject;

import java.util.ArrayList;

/**
 * Brands found by searchBrands, one row per brand showing its name. getItem returns the
 * BrandObject of the row. update_list replaces the rows with a new result.
 */
public class AdaptorBrands extends BaseAdapter {

    /**
     * Replaced wholesale by update_list, which keeps the caller's list rather than copying it. A
     * null list would make getCount throw.
     */
    ArrayList<BrandObject> brands;
    Context context;
    LayoutInflater inflater;

    public AdaptorBrands(Context context, ArrayList<BrandObject> brands) {
        this.context = context;
        this.brands = brands;
        inflater = LayoutInflater.from(context);
    }

    public void update_list(ArrayList<BrandObject> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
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
        // The name is read fresh on each bind, so a recycled row never keeps the previous brand's
        // text.
        tv_name.setText(brands.get(position).getBrand_name());
        return convertView;
    }
}
