/*
 * Backs a list of referral rows. Each row shows the city, age, income and fee of a
 * ReferralListsAdapterModel from the shared data list, plus fixed "Audit", "Share" and "Refer"
 * labels. A tap on the share or refer area goes to the OnClickInterface callback with the row
 * position, and true for share or false for refer. Rows are recycled through a ViewHolder kept as
 * the view tag. add_shops appends to the same list and then asks the list view to redraw.
 */
package com.solmetia.redquantairctc.ReferAndEarn.Adaptors;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.ReferAndEarn.FragmentReferAndEarn;
import com.solmetia.redquantairctc.ReferAndEarn.Model.ReferralListsAdapterModel;

import java.util.ArrayList;
import java.util.List;

public class ReferAndEarnAdapter extends BaseAdapter {


    private Activity activity;
    /**
     * The list passed in is kept by reference, so add_shops writes into the caller's list and
     * getCount follows its size.
     */
    private List<ReferralListsAdapterModel> data;

    /**
     * Static, so it is shared by all instances and replaced by each new adapter's constructor.
     */
    private static LayoutInflater inflater = null;
    ReferralListsAdapterModel tempValues = null;
    private FragmentReferAndEarn.OnClickInterface mOnClickInterface;
    /**
     * Filled once in the constructor with a snapshot of data; later add_shops calls do not change
     * it.
     */
    private ArrayList<ReferralListsAdapterModel> CustomListViewValuesArr;

    public ReferAndEarnAdapter(Activity context, List<ReferralListsAdapterModel> data
            , FragmentReferAndEarn.OnClickInterface mOnClickInterface ) {
        this.mOnClickInterface=mOnClickInterface;
        this.activity = context;
        this.data = data;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomListViewValuesArr = new ArrayList<ReferralListsAdapterModel>();
        CustomListViewValuesArr.addAll(data);


    }

    public int getCount() {
        return data.size();
    }

    /**
     * Hands back the position number itself, not the model, so callers that need a row's data must
     * index the list they passed in.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final View vi;
        final ViewHolder holder;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are looked up once. Otherwise the holder saved in the tag is reused and no lookups
        // run.
        if (convertView == null) {

            vi = inflater.inflate(R.layout.listitem_refer_earn, null);
            holder = new ViewHolder();
            holder.shareView = (RelativeLayout) vi.findViewById(R.id.shareView);
            holder.referView = (RelativeLayout) vi.findViewById(R.id.referView);
            holder.tv_city_name = (Textview_Lato_Regular) vi.findViewById(R.id.tv_city_name);
            holder.tv_age = (Textview_Lato_Regular) vi.findViewById(R.id.tv_age);
            holder.tv_income = (Textview_Lato_Regular) vi.findViewById(R.id.tv_income);
            holder.tv_fee = (Textview_Lato_Regular) vi.findViewById(R.id.tv_fee);
            holder.tv_type = (Textview_Lato_Regular) vi.findViewById(R.id.tv_type);
            holder.tv_share = (Textview_Lato_Regular) vi.findViewById(R.id.tv_share);
            holder.tv_refer = (Textview_Lato_Regular) vi.findViewById(R.id.tv_refer);
            vi.setTag(holder);
        } else {
            vi = convertView;
            holder = (ViewHolder) vi.getTag();
        }


        if (data.size() <= 0) {
        } else {
            tempValues = null;
            tempValues = data.get(position);


            // Concatenating with an empty string turns each value into text, so an Integer fee is
            // shown as digits rather than taken as a resource id. A null value shows as "null"
            // instead of throwing.
            holder.tv_city_name.setText("" + tempValues.getCity());
            holder.tv_age.setText("" + tempValues.getAge());
            holder.tv_income.setText("" + tempValues.getIncome());
            holder.tv_fee.setText("" + tempValues.getReferralFees());
            holder.tv_type.setText("Audit" );
            holder.tv_share.setText("Share" );
            holder.tv_refer.setText("Refer" );


            // Listeners are set again on every call because a recycled row may still hold another
            // position's listener; each new listener captures the final position.
            holder.shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickInterface.getCallBack(position,true);
                }
            });
            holder.referView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickInterface.getCallBack(position,false);

                }
            });

        }

        return vi;

    }

    /**
     * Appends each element in order, duplicates included, then calls notifyDataSetChanged once; an
     * empty argument still triggers a refresh.
     */
    public void add_shops(ArrayList<ReferralListsAdapterModel> added_refferals){
        for(int i=0;i<added_refferals.size();i++){
            data.add(added_refferals.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views so that recycled rows skip the findViewById lookups.
     */
    public static class ViewHolder {
        RelativeLayout shareView;
        RelativeLayout referView;
        Textview_Lato_Regular tv_city_name, tv_age, tv_income, tv_fee, tv_type, tv_share, tv_refer;

    }

}
