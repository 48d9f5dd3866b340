/*
 * Shows HomeListAdaptorModel items as mission rows and narrows them by typed text. originalData
 * keeps every row and filteredData holds the rows on screen; both start as the list passed to the
 * constructor. getCount, getItem and getView read only filteredData. ItemFilter tests originalData
 * and publishes a new list into filteredData before notifying the list. add_shops grows
 * originalData, so its rows reach the screen directly only while no filter result has been
 * published.
 */
package com.solmetia.redquantairctc.Missions.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchableAdapter extends BaseAdapter implements  Filterable
{
    Context context;
    private ArrayList<HomeListAdaptorModel> filteredData;
    LayoutInflater inflater;
    private ItemFilter mFilter;
    private LayoutInflater mInflater;
    public ArrayList<HomeListAdaptorModel> originalData;

    /**
     * android.widget.Filter calls performFiltering off the UI thread and publishResults on it, so
     * filteredData changes only on the thread that draws rows.
     */
    private class ItemFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // One lowercased copy of the text is matched as a substring in city, header title,
            // customer name and location. Input "road" keeps a row located at "MG Road". Empty
            // input keeps every row, since "" is contained in any string.
            String city_char_filterString = constraint.toString().toLowerCase();
            String header_char_filterString = constraint.toString().toLowerCase();
            String my_shops_char_filterString = constraint.toString().toLowerCase();
            String mission_char_filterString = constraint.toString().toLowerCase();
            Filter.FilterResults results = new Filter.FilterResults();
            List<HomeListAdaptorModel> list = originalData;
            int count = list.size();
            ArrayList<HomeListAdaptorModel> nlist = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                HomeListAdaptorModel shoplist = list.get(i);
                // Any single matching field keeps the row. The header title alone is checked for
                // null first, so a row with no title can still match on its other fields.
                if (shoplist.getCity().toLowerCase().contains(city_char_filterString) || (shoplist.getHeader_title() != null && shoplist.getHeader_title().toLowerCase().contains(header_char_filterString)) || shoplist.getCustomer_name().toLowerCase().contains(my_shops_char_filterString) || shoplist.getLocation().toLowerCase().contains(mission_char_filterString)) {
                    nlist.add(shoplist);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // originalData is never changed here, so a later, shorter query is again tested
            // against every row and not just the current result.
            filteredData = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        ImageView imgvw_type;
        Textview_Lato_Regular tv_date;
        Textview_Lato_Regular tv_location;
        Textview_Lato_Regular tv_shop_banner;
        Textview_Lato_Regular tv_shop_name;
        Textview_Lato_Regular tv_showForm;
        Textview_Lato_Regular tv_type;
    }

    public SearchableAdapter(Context context, ArrayList<HomeListAdaptorModel> data) {
        this.filteredData = null;
        this.mFilter = new ItemFilter();
        this.originalData = new ArrayList();
        this.filteredData = data;
        // Both lists now refer to the caller's list object, so changes through add_shops are also
        // seen by the caller.
        this.originalData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.filteredData.size();
    }

    public Object getItem(int position) {
        return this.filteredData.get(position);
    }

    public long getItemId(int position) {
        // Uses the row position as its id, so ids follow the current filtered order rather than
        // the item.
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Builds the views and holder only when no row is being recycled. Otherwise the holder
        // stored in the row's tag is reused.
        if (convertView == null) {
            // The two-argument inflate with a null root returns the inflated row unattached for
            // the ListView to add.
            convertView = this.mInflater.inflate(R.layout.listitem_mission, null);
            holder = new ViewHolder();
            holder.tv_shop_banner = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_shop_banner);
            holder.tv_shop_name = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_shop_name);
            holder.tv_location = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_location);
            holder.tv_date = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_date);
            holder.tv_type = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_type);
            holder.imgvw_type = (ImageView) convertView.findViewById(R.id.imgvw_type);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        HomeListAdaptorModel shopModel = (HomeListAdaptorModel) getItem(position);
        if (shopModel.getHeader_title() != null) {
            holder.tv_shop_banner.setText(shopModel.getHeader_title());
        } else {
            // A null header title shows this fixed text instead.
            holder.tv_shop_banner.setText("Not configured yet");
        }
        holder.tv_shop_name.setText(shopModel.getCustomer_name());
        // Location and city are joined by a comma without a space, e.g. "Baner,Pune".
        holder.tv_location.setText(shopModel.getLocation() + "," + shopModel.getCity());
        holder.tv_date.setText(RQUtil.get_simple_date(shopModel.getVisit_date()));
        holder.tv_type.setText(shopModel.getType());
        // The type is compared ignoring case, so "APPROVED" gets the thumbs-up icon and any other
        // value gets thumbs-down.
        if (shopModel.getType().equalsIgnoreCase("approved")) {
            holder.imgvw_type.setImageResource(R.drawable.thumbsup);
        } else {
            holder.imgvw_type.setImageResource(R.drawable.thumbsdown);
        }
        return convertView;
    }

    /**
     * Appends items to originalData and notifies the list. Until the first published filter,
     * filteredData is that same list and the rows count at once; afterwards they appear only once
     * a filter runs again.
     */
    public void add_shops(ArrayList<HomeListAdaptorModel> shop_list) {
        for (int i = 0; i < shop_list.size(); i++) {
            this.originalData.add(shop_list.get(i));
        }
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        return this.mFilter;
    }
}
