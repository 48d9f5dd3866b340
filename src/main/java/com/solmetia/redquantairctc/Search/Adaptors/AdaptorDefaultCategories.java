/*
 * Shows a fixed String array in a list view. Each row inflates or reuses listitem_search and shows
 * the string at its position, and getItem returns that string. There is no update method, so the
 * rows change only when a new adapter is built.
 */
package com.solmetia.redquantairctc.Search.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;

/**
 * The category list shown while nothing is being searched (R.array.all_categories). The row
 * position is the category: 0 is "all" (sent as 10), 1 to 9 the filter's category ids.
 */
public class AdaptorDefaultCategories extends BaseAdapter {

    /**
     * Held as passed in. The row count is its length, so an empty array shows no rows.
     */
    String[] categories;
    Context context;
    LayoutInflater inflater;

    public AdaptorDefaultCategories(Context context, String[] categories) {
        this.context = context;
        this.categories = categories;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the label, not a category id; the id is taken from the position.
        return categories[position];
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
        tv_name.setText(categories[position]);
        return convertView;
    }
}
