/*
 * Adapts a growing list of assignment models into recycled list rows. Each page of models is
 * appended to the single shops list, and notifyDataSetChanged makes the ListView call getCount and
 * getView again. getView fills each row from the model at its position: location banner, amount or
 * reimbursement text, date label, distance in km and an assignment tag.
 */
package com.solmetia.redquantairctc.MoreAssignments.Adaptors;

import android.content.Context;
import android.support.v4.app.Fragment;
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

public class MoreListAssgnAdaptor extends BaseAdapter {

    public ArrayList<HomeListAdaptorModel> shops = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    Fragment home;

    public MoreListAssgnAdaptor(Context context, ArrayList<HomeListAdaptorModel> shops) {
        // The caller's list is kept by reference, not copied, so add_shops and the caller both
        // change the same list.
        this.shops = shops;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.home = home;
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
        ViewHolder holder ;


        Calendar start_cal ;
        Calendar end_cal ;


        // A row is inflated and its views looked up only when there is no recycled view. Otherwise
        // the holder saved in the view's tag is reused.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.listitem_home_asgn, null, false);
            holder = new ViewHolder();
            holder.tv_shop_banner = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_shop_banner);
            holder.tv_shop_name = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_shop_name);
            holder.tv_amount = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_amount);
            holder.tv_date = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_date);
            holder.tv_distance = (Textview_Lato_Regular) convertView.findViewById(R.id.tv_distance);
            holder.tv_selfassign= (Textview_Lato_Regular) convertView.findViewById(R.id.tv_selfassign) ;
            holder.tv_more= (Textview_Lato_Regular) convertView.findViewById(R.id.tv_more) ;
            holder.tv_more_count= (Textview_Lato_Regular) convertView.findViewById(R.id.tv_more_count) ;
            holder.tv_rupee_symbol= (TextView_Rupee) convertView.findViewById(R.id.tv_rupee_symbol) ;
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // These three views are hidden on every bind, so a recycled row never shows them in this
        // list.
        holder.tv_shop_name.setVisibility(View.GONE);
        holder.tv_more.setVisibility(View.GONE);
        holder.tv_more_count.setVisibility(View.GONE);

        HomeListAdaptorModel shop = (HomeListAdaptorModel) getItem(position);

        holder.tv_shop_banner.setText(shop.getLocation());

        // A total of zero means no fixed amount. The reimbursement text is shown instead, and the
        // rupee symbol is hidden. Any other total is shown as a number with the symbol visible
        // again, so recycled rows stay correct.
        if(shop.getTotal_amount()==0) {

            holder.tv_amount.setText(shop.getReimbursement());
            holder.tv_rupee_symbol.setVisibility(View.GONE);
        }
        else {

            holder.tv_amount.setText(String.valueOf(shop.getTotal_amount()));
            holder.tv_rupee_symbol.setVisibility(View.VISIBLE);
        }

        start_cal = RQUtil.parse_date(shop.getShop_start_date()) ;
        end_cal = RQUtil.parse_date(shop.getShop_end_date()) ;

        String st_date = String.valueOf(start_cal.get(Calendar.DATE))+" "
                +new SimpleDateFormat("MMM").format(start_cal.getTime())+" "
                +String.valueOf(start_cal.get(Calendar.YEAR));

        String en_date = String.valueOf(end_cal.get(Calendar.DATE))+" "
                +new SimpleDateFormat("MMM").format(end_cal.getTime())+" "
                +String.valueOf(end_cal.get(Calendar.YEAR));
        // The date label uses the model's preformatted date_to_show text as given.
        holder.tv_date.setText(shop.getDate_to_show());
        // The distance is multiplied by 1.61, the miles-to-kilometres factor, before it is
        // formatted to one place. For example, 2.0 becomes 3.22 before RQUtil.precision(1, …)
        // formats it with the " km" suffix.
        holder.tv_distance.setText(RQUtil.precision(1,Float.valueOf((float)(shop.getDistance() * 1.61)))+" km");


        // Both branches set the text, so a recycled row never keeps the previous row's tag.
        if(shop.isSelf_assign())
            holder.tv_selfassign.setText(context.getResources().getString(R.string.txt_self_assign_tag));
        else
            holder.tv_selfassign.setText(context.getResources().getString(R.string.txt_apply_now));


        return convertView;

    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row, not on every scroll.
     */
    static class ViewHolder {
        Textview_Lato_Regular tv_shop_name ;
        Textview_Lato_Regular tv_shop_banner ;
        Textview_Lato_Regular tv_amount ;
        Textview_Lato_Regular tv_date ;
        Textview_Lato_Regular tv_distance ;
        Textview_Lato_Regular tv_selfassign ;
        Textview_Lato_Regular tv_more ;
        Textview_Lato_Regular tv_more_count;
        TextView_Rupee  tv_rupee_symbol;

    }

    /**
     * Appends the page in order without checking for duplicates, then refreshes the list once for
     * the whole page.
     */
    public void add_shops(ArrayList<HomeListAdaptorModel> added_shops){

        for(int i=0;i<added_shops.size();i++){

            shops.add(added_shops.get(i));
        }
        this.notifyDataSetChanged();
    }
}
