/*
 * Backs a list of mission rows built from HomeListAdaptorModel items and lets typed text narrow
 * them. The constructor points both shops (the full list) and filteredData (the shown list) at the
 * caller's list. getCount, getItem and getView read only filteredData. ItemFilter scans shops and
 * then swaps filteredData for the matching subset and asks the list to redraw. add_shops appends
 * to shops, so new rows appear at once only while no filter result has replaced filteredData.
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

public class MissionAsgnAdaptor extends BaseAdapter implements Filterable {
    Context context;
    LayoutInflater inflater;
    private ArrayList<HomeListAdaptorModel> filteredData;
    private ItemFilter mFilter;
    public ArrayList<HomeListAdaptorModel> shops;

    /**
     * As with any android.widget.Filter, performFiltering runs on a worker thread and
     * publishResults on the UI thread, so filteredData is only swapped where the views are drawn.
     */
    private class ItemFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // The same lowercased text is tested as a substring against four fields. For input
            // "PUN", a row whose city is "Pune" matches. An empty input is contained in every
            // string, so it keeps every row.
            String city_char_filterString = constraint.toString().toLowerCase();
            String header_char_filterString = constraint.toString().toLowerCase();
            String my_shops_char_filterString = constraint.toString().toLowerCase();
            String mission_char_filterString = constraint.toString().toLowerCase();
            Filter.FilterResults results = new Filter.FilterResults();
            List<HomeListAdaptorModel> list = shops;
            int count = list.size();
            ArrayList<HomeListAdaptorModel> nlist = new ArrayList<HomeListAdaptorModel>(count);
            for (int i = 0; i < count; i++) {
                HomeListAdaptorModel shopData = list.get(i);
                // A row is kept as soon as any one field matches. A null header title just fails
                // its own test and does not exclude the row.
                if (shopData.getCity().toLowerCase().contains(city_char_filterString)
                        || (shopData.getHeader_title() != null
                            && shopData.getHeader_title().toLowerCase().contains(header_char_filterString))
                        || shopData.getCustomer_name().toLowerCase().contains(my_shops_char_filterString)
                        || shopData.getLocation().toLowerCase().contains(mission_char_filterString)) {
                    nlist.add(shopData);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Replaces the shown list with the new result list. shops is left as it was, so
            // clearing the text brings every row back on the next filter run.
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

    public MissionAsgnAdaptor(Context context, ArrayList<HomeListAdaptorModel> data) {
        // After these steps filteredData and shops are the very list the caller passed. The
        // caller's list, the full list and the shown list stay one object until the first filter
        // result is published.
        this.filteredData = null;
        this.mFilter = new ItemFilter();
        this.shops = new ArrayList();
        this.filteredData = data;
        this.shops = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.filteredData.size();
    }

    public Object getItem(int position) {
        return this.filteredData.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, whatever its position.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the layout and looks up the child views only for a fresh row. A recycled row
        // reuses the holder kept in its tag and skips the findViewById calls.
        if (convertView == null) {
            // Inflated with no parent and attachToRoot false, so the ListView attaches the
            // returned row itself.
            convertView = this.inflater.inflate(R.layout.listitem_mission, null, false);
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
            // A null header title shows this fixed text instead of an empty banner.
            holder.tv_shop_banner.setText("Not configured yet");
        }
        holder.tv_shop_name.setText(shopModel.getCustomer_name());
        // Joins location and city with a bare comma, e.g. "MG Road" and "Pune" give "MG
        // Road,Pune".
        holder.tv_location.setText(shopModel.getLocation() + "," + shopModel.getCity());
        holder.tv_date.setText(RQUtil.get_simple_date(shopModel.getVisit_date()));
        holder.tv_type.setText(shopModel.getType());
        // Only a type equal to "approved" in any letter case gets the thumbs-up image. "Approved"
        // does; "pending" and every other value get thumbs-down.
        if (shopModel.getType().equalsIgnoreCase("approved")) {
            holder.imgvw_type.setImageResource(R.drawable.thumbsup);
        } else {
            holder.imgvw_type.setImageResource(R.drawable.thumbsdown);
        }
        return convertView;
    }

    /**
     * Appends each given item to shops, which is also the caller's list. While filteredData is
     * still that same list, getCount sees the new rows at once; after a filter has published, they
     * show only after the next filter run.
     */
    public void add_shops(ArrayList<HomeListAdaptorModel> shop_list) {
        for (int i = 0; i < shop_list.size(); i++) {
            this.shops.add(shop_list.get(i));
        }
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        return this.mFilter;
    }
}
