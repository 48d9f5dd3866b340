package com.solmetia.redquantairctc.AssignmentDetail.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solmetia.redquantairctc.AssignmentDetail.Model.View_more_object;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Medium;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;

/**
 * Shows key/value rows from a fixed array. The array is stored as given, not copied, so changes to
 * it appear only when the list is redrawn.
 */
public class Adaptor_view_more extends BaseAdapter {
    /**
     * inflater variable
     */
    private LayoutInflater inflater;
    /**
     * context of the activity in which adaptor is used
     */
    private Context context;
    /**
     * array of list items to be displayed
     */
    private View_more_object[] more;

    /**
     * Initializes a new instance of the Adaptor_view_more class.
     *
     * @param context context of the activity in which adaptor is used
     * @param more    list of items to be displayed
     */
    public Adaptor_view_more(Context context, View_more_object[] more) {
        this.context = context;
        this.more = more;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // A null array throws here. An empty array gives an empty list.
        return more.length;
    }

    @Override
    public Object getItem(int position) {
        return more[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so findViewById runs only once per
        // row view. Any view passed back in must come from this adapter.
        if (v == null) {
            // Inflated without a parent, so layout params on the XML root are not applied.
            v = inflater.inflate(R.layout.listitem_view_more, null, false);
            holder = new ViewHolder();
            holder.tv_key = (Textview_Lato_Regular) v.findViewById(R.id.tv_key);
            holder.tv_value = (Textview_Lato_Medium) v.findViewById(R.id.tv_value);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Key and value are set on every call, so a recycled row never keeps the previous row's
        // text.
        View_more_object more_info = (View_more_object) getItem(position);
        holder.tv_key.setText(more_info.getKey());
        holder.tv_value.setText(more_info.getValue());
        return v;
    }

    static class ViewHolder {
        /**
         * textview to show key
         */
        Textview_Lato_Regular tv_key;
        /**
         * textview to show value
         */
        Textview_Lato_Medium tv_value;
    }
}
