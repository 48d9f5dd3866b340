/*
 * Binds a list of shop-assignment models to rows of the listitem_home_asgn layout for a list view.
 * getView reuses recycled rows through a ViewHolder kept in each row's tag. It then fills the
 * banner, customer and location, amount or reimbursement text, date, distance, the self-assign
 * label and a count of further assignments. Tapping that count or its label calls back into the
 * fragment given at construction, which must implement MoreClickInterface. add_shops appends to
 * the backing list and asks the list to redraw.
 */
package com.solmetia.redquantairctc.Home.Adaptors;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solmetia.redquantairctc.Fonts.TextView_Rupee;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Home.Interface.MoreClickInterface;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.utils.RQUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class HomeListAssgnAdaptor extends BaseAdapter {

    /**
     * Holds the very list object the constructor receives, so items added by add_shops also show
     * up in the caller's list, and the reverse.
     */
    public ArrayList<HomeListAdaptorModel> shops = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    /**
     * Cast to MoreClickInterface when a "more" control is tapped, so a fragment that does not
     * implement it throws ClassCastException at that point.
     */
    Fragment home;

    public HomeListAssgnAdaptor(Context context, ArrayList<HomeListAdaptorModel> shops, Fragment fragment) {
        this.shops = shops;
        this.context = context;
        inflater = LayoutInflater.from(context);
        home = fragment;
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

        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are looked up once and cached in a ViewHolder. Otherwise the holder saved in
        // the row's tag is reused. Every view is set below on both paths because a recycled row
        // still shows the previous item's values.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_home_asgn, null, false);
            holder = new ViewHolder();

            holder.tv_shop_banner = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_shop_banner);
            holder.tv_shop_name = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_shop_name);
            holder.tv_amount = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_amount);
            holder.tv_date = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_date);
            holder.tv_distance = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_distance);
            holder.tv_selfassign = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_selfassign);
            holder.tv_more = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_more);
            holder.tv_more_count = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_more_count);
            holder.tv_rupee_symbol = (TextView_Rupee) convertView.findViewById(R.id.tv_rupee_symbol);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HomeListAdaptorModel shop = (HomeListAdaptorModel) getItem(position);

        holder.tv_shop_banner.setText(shop.getHeader_title());
        holder.tv_shop_name.setText(shop.getCustomer_name() + ", " + shop.getLocation());

        // A total of zero shows the reimbursement text in place of a number and hides the rupee
        // symbol, while a total of 500 shows "500" with the symbol visible.
        if (shop.getTotal_amount() == 0) {
            holder.tv_amount.setText(shop.getReimbursement());
            holder.tv_rupee_symbol.setVisibility(View.GONE);
        } else {
            holder.tv_amount.setText(String.valueOf(shop.getTotal_amount()));
            holder.tv_rupee_symbol.setVisibility(View.VISIBLE);

        }

        Calendar start_cal, end_cal;
        start_cal = RQUtil.parse_date(shop.getShop_start_date());
        end_cal = RQUtil.parse_date(shop.getShop_end_date());


        String str_start = String.valueOf(start_cal.get(Calendar.DATE)) + " " + new SimpleDateFormat("MMM").format(start_cal.getTime()) + " " + String.valueOf(start_cal.get(Calendar.YEAR));
        String str_end = String.valueOf(end_cal.get(Calendar.DATE)) + " " + new SimpleDateFormat("MMM").format(end_cal.getTime()) + " " + String.valueOf(end_cal.get(Calendar.YEAR));

        holder.tv_date.setText(shop.getDate_to_show());

        // distance arrives in miles, shown in km
        holder.tv_distance.setText(RQUtil.precision(1, Float.valueOf(((float) (shop.getDistance() * 1.61)))) + " km");
        if (shop.isSelf_assign()) {
            holder.tv_selfassign.setText(context.getResources().getString(R.string.txt_self_assign_tag));
        } else {
            holder.tv_selfassign.setText(context.getResources().getString(R.string.txt_apply_now));
        }

        // The more-count is the assignment count minus the one shown in this row, so a count of 1
        // gives 0 and both views become fully transparent. Alpha keeps them in the layout and
        // still clickable, which is why onClick repeats this check.
        if ((shop.getAssigment_count() - 1) == 0) {
            holder.tv_more.setAlpha(0f);
            holder.tv_more_count.setAlpha(0f);
        } else {
            holder.tv_more.setAlpha(1.0f);
            holder.tv_more_count.setAlpha(1.0f);
        }

        holder.tv_more_count.setText(String.valueOf((shop.getAssigment_count()) - 1));
        // Each bind attaches new listeners carrying this row's customer, shop and position,
        // replacing the ones a recycled row held.
        holder.tv_more_count.setOnClickListener(new More_Click_Listener(shop.getCustomer_name(), shop.getCustomer_id(), shop.getShop_id(), position));
        holder.tv_more.setOnClickListener(new More_Click_Listener(shop.getCustomer_name(), shop.getCustomer_id(), shop.getShop_id(), position));


        return convertView;
    }

    /**
     * Appends the items one at a time in order, keeping duplicates, then notifies the list so
     * visible rows are bound again.
     */
    public void add_shops(ArrayList<HomeListAdaptorModel> added_shops) {

        for (int i = 0; i < added_shops.size(); i++) {
            shops.add(added_shops.get(i));
        }
        notifyDataSetChanged();
    }

    class More_Click_Listener implements View.OnClickListener {

        String cus_name;
        int cus_id;
        int pos;
        int shop_id;

        More_Click_Listener(String customername, int customer_id, int shopId, int position) {
            cus_name = customername;
            cus_id = customer_id;
            pos = position;
            shop_id = shopId;
        }

        @Override
        public void onClick(View v) {

            // Looks the item up again by the captured position when tapped, so the check uses
            // whatever the list holds at that index then.
            HomeListAdaptorModel shop_click = (HomeListAdaptorModel) getItem(pos);
            if ((shop_click.getAssigment_count() - 1) != 0) {
                ((MoreClickInterface) (home)).OnMoreClick(cus_name, cus_id, shop_id);
            }
        }
    }

    /**
     * Caches a row's child views so that a recycled row skips repeated findViewById lookups.
     */
    static class ViewHolder {
        Textview_Lato_Regular tv_shop_banner;
        Textview_Lato_Regular tv_shop_name;
        Textview_Lato_Regular tv_amount;
        Textview_Lato_Regular tv_date;
        Textview_Lato_Regular tv_distance;
        Textview_Lato_Regular tv_selfassign;
        Textview_Lato_Regular tv_more;
        Textview_Lato_Regular tv_more_count;
        TextView_Rupee tv_rupee_symbol;
    }
}
