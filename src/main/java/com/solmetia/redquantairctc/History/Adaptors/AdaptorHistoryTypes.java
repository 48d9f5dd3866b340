/*
 * Feeds a ListView from an array of ActivitiesModel, one row per entry showing its type text and
 * its count. getView recycles rows through a ViewHolder kept in the view's tag, so findViewById
 * runs only when a new row is inflated.
 */
package com.solmetia.redquantairctc.History.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Medium;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.History.Model.ActivitiesModel;
import com.solmetia.redquantairctc.R;

/**
 * This adaptor lists the activity types of the audit history or audit progress screen, each with
 * the number of shops it holds.
 */

public class AdaptorHistoryTypes extends BaseAdapter {

    ActivitiesModel[] activities;
    LayoutInflater inflater;
    Context context;

    /**
     * A null array shows an empty list.
     */
    public AdaptorHistoryTypes(Context context, ActivitiesModel[] activities) {
        this.context = context;
        this.activities = activities;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (activities == null) {
            return 0;
        }
        return activities.length;
    }

    @Override
    public Object getItem(int position) {
        // The list asks only for positions below getCount, so a null array (count 0) is never
        // indexed here.
        return activities[position];
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id; ActivitiesModel's own id is not used for it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_history_types, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_type = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_type);
            viewHolder.tv_count = (Textview_Lato_Medium) convertView.findViewById(R.id.tv_count);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder stored in its tag when it was first
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ActivitiesModel activity = (ActivitiesModel) getItem(position);
        viewHolder.tv_type.setText(activity.getType());
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id.
        viewHolder.tv_count.setText(String.valueOf(activity.getCount()));
        return convertView;
    }

    /**
     * Caches the two text views of one row.
     */
    static class ViewHolder {
        Textview_Lato_Regular tv_type;
        Textview_Lato_Medium tv_count;
    }
}
