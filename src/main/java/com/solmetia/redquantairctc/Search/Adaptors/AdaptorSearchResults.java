/*
 * Binds search results to list rows: each HomeListAdaptorModel in the list becomes one row, and
 * the model's values fill that row's text fields. The show_shop_name flag chooses which values go
 * in the banner and which go in the shop name line. getView reuses recycled rows through a
 * ViewHolder stored as the row's tag, so inflation and view lookup happen once per row view.
 * add_shops appends more results to the same list and tells the list to redraw.
 */
package com.solmetia.redquantairctc.Search.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solmetia.redquantairctc.Fonts.TextView_Rupee;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AdaptorSearchResults extends BaseAdapter {
    /**
     * The constructor replaces this starting list with the caller's list reference, so the adapter
     * and the caller share one list: changes made by either show up in getCount and getView, and
     * add_shops also grows the caller's list.
     */
    public ArrayList<HomeListAdaptorModel> shops = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    /**
     * When true, the banner shows the customer name and the shop name line shows the location.
     * When false, the location moves to the banner and the shop name line is hidden.
     */
    boolean show_shop_name = false;

    public AdaptorSearchResults(Context context, ArrayList<HomeListAdaptorModel> shops, boolean show_shop_name) {
        this.shops = shops;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.show_shop_name = show_shop_name;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // views are cached in a ViewHolder tag. A recycled row already carries that tag, and the
        // cast in the else branch relies on every row having been built by this branch.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_home_asgn, null, false);
            holder = new ViewHolder();
            holder.tv_shop_banner = (Textview_Lato_Regular) view.findViewById(R.id.tv_shop_banner);
            holder.tv_shop_name = (Textview_Lato_Regular) view.findViewById(R.id.tv_shop_name);
            holder.tv_amount = (Textview_Lato_Regular) view.findViewById(R.id.tv_amount);
            holder.tv_date = (Textview_Lato_Regular) view.findViewById(R.id.tv_date);
            holder.tv_distance = (Textview_Lato_Regular) view.findViewById(R.id.tv_distance);
            holder.tv_selfassign = (Textview_Lato_Regular) view.findViewById(R.id.tv_selfassign);
            holder.tv_more = (Textview_Lato_Regular) view.findViewById(R.id.tv_more);
            holder.tv_more_count = (Textview_Lato_Regular) view.findViewById(R.id.tv_more_count);
            holder.tv_rupee_symbol = (TextView_Rupee) view.findViewById(R.id.tv_rupee_symbol);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HomeListAdaptorModel model = (HomeListAdaptorModel) getItem(position);
        if (show_shop_name) {
            // Visibility is set in both branches because a recycled row may still hold the state
            // left by the item it showed before.
            holder.tv_shop_name.setVisibility(View.VISIBLE);
            holder.tv_shop_name.setText(model.getLocation());
            holder.tv_shop_banner.setText(model.getCustomer_name());
        } else {
            holder.tv_shop_name.setVisibility(View.GONE);
            holder.tv_shop_banner.setText(model.getLocation());
        }
        holder.tv_more.setVisibility(View.GONE);
        holder.tv_more_count.setVisibility(View.GONE);
        // A zero total falls back to the reimbursement value and hides the rupee symbol. Any other
        // total, such as 250, is shown as "250" and the symbol is made visible again, which
        // matters when the row was recycled from a zero-total item.
        if (model.getTotal_amount() == 0) {
            holder.tv_amount.setText(model.getReimbursement());
            holder.tv_rupee_symbol.setVisibility(View.GONE);
        } else {
            holder.tv_amount.setText(String.valueOf(model.getTotal_amount()));
            holder.tv_rupee_symbol.setVisibility(View.VISIBLE);
        }
        Calendar start_cal = RQUtil.parse_date(model.getShop_start_date());
        Calendar end_cal = RQUtil.parse_date(model.getShop_end_date());
        String startdate = String.valueOf(start_cal.get(Calendar.DAY_OF_MONTH)) + " " + new SimpleDateFormat("MMM").format(start_cal.getTime()) + " " + String.valueOf(start_cal.get(Calendar.YEAR));
        String enddate = String.valueOf(end_cal.get(Calendar.DAY_OF_MONTH)) + " " + new SimpleDateFormat("MMM").format(end_cal.getTime()) + " " + String.valueOf(end_cal.get(Calendar.YEAR));
        holder.tv_date.setText(model.getDate_to_show());
        // The model's distance is multiplied by 1.61 and passed to RQUtil.precision with 1, then "
        // km" is appended. For example, a distance of 2.0 reaches RQUtil.precision as 3.22f.
        holder.tv_distance.setText(RQUtil.precision(1, Float.valueOf((float) (model.getDistance() * 1.61))) + " km");
        // Self-assign items get the self-assign tag text and all other items get the apply-now
        // text, so every row overwrites whatever label a recycled row held.
        if (model.isSelf_assign()) {
            holder.tv_selfassign.setText(context.getResources().getString(R.string.txt_self_assign_tag));
        } else {
            holder.tv_selfassign.setText(context.getResources().getString(R.string.txt_apply_now));
        }
        return view;
    }

    /**
     * Appends each item in order, duplicates included, to the shared list. notifyDataSetChanged
     * then makes the attached list call getCount and getView again; an empty argument still
     * triggers that refresh.
     */
    public void add_shops(ArrayList<HomeListAdaptorModel> added_shops) {
        for (int i = 0; i < added_shops.size(); i++)
            shops.add(added_shops.get(i));
        notifyDataSetChanged();
    }

    /**
     * Holds one row's looked-up views, so a recycled row skips findViewById. There is one instance
     * per inflated row, stored as the row's tag.
     */
    static class ViewHolder {
        Textview_Lato_Regular tv_shop_name;
        Textview_Lato_Regular tv_amount;
        Textview_Lato_Regular tv_date;
        Textview_Lato_Regular tv_selfassign;
        Textview_Lato_Regular tv_shop_banner;
        Textview_Lato_Regular tv_distance;
        Textview_Lato_Regular tv_more;
        Textview_Lato_Regular tv_more_count;
        TextView_Rupee tv_rupee_symbol;
    }
}
