/*
 * Feeds a ListView with reference rows. Each row is inflated once from listitem_myreferences, and
 * its five text views are cached in a ViewHolder stored as the view's tag. getView then fills
 * those views from the model at that position. The list given to the constructor is the one the
 * adapter reads and the one add_shops appends to, so a caller holding that list sees the same
 * entries.
 */
package com.solmetia.redquantairctc.References.Adaptors;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.R;
import com.solmetia.redquantairctc.References.Model.MyReferencesAdaptorModel;

import java.util.ArrayList;
import java.util.List;

public class MyReferencesAdaptor extends BaseAdapter {

    private Activity activity;
    private List<MyReferencesAdaptorModel> data=null;
    private static LayoutInflater inflater=null;
    private ArrayList<MyReferencesAdaptorModel> CustomListViewValuesArr;
    MyReferencesAdaptorModel tempValues=null;

    /**
     * Keeps a reference to d rather than copying it, so getCount and getView both read this same
     * list object.
     */
    public MyReferencesAdaptor(Activity a, List<MyReferencesAdaptorModel> d)
    {
        activity = a;
        data=d;
        inflater = ( LayoutInflater )activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomListViewValuesArr=new ArrayList<MyReferencesAdaptorModel>();
        CustomListViewValuesArr.addAll(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi=convertView;
        ViewHolder v_h;
        // A recycled convertView already carries its ViewHolder as its tag, so inflation and the
        // findViewById lookups run only for rows that are new.
        if(convertView==null)
        {
            vi = inflater.inflate(R.layout.listitem_myreferences, null);
            v_h=new ViewHolder();

            v_h.tv_name=(Textview_Lato_Regular)vi.findViewById(R.id.tv_name);
            v_h.tv_reference=(Textview_Lato_Regular)vi.findViewById(R.id.tv_reference);
            v_h.tv_status=(Textview_Lato_Regular)vi.findViewById(R.id.tv_status);
            v_h.tv_fee=(Textview_Lato_Regular)vi.findViewById(R.id.tv_fee);
            v_h.tv_des_status=(Textview_Lato_Regular)vi.findViewById(R.id.tv_des_status);




            vi.setTag(v_h);
        }
        else
            v_h=(ViewHolder)vi.getTag();

        if(data.size()>0) {
            tempValues = null;
            tempValues = (MyReferencesAdaptorModel) data.get(position);

            // Prefixing each value with an empty string turns it into text, so a null field shows
            // as "null" instead of throwing.
            v_h.tv_name.setText("" + tempValues.getName());
            v_h.tv_reference.setText("" + tempValues.getDateofReference());
            v_h.tv_fee.setText("" + tempValues.getReferralFees1());
            v_h.tv_status.setText("" + tempValues.getStatus());
            v_h.tv_des_status.setText("" + tempValues.getStatusDescription());




        }
        return vi;
    }


    /**
     * Appends every element to the backing list in order, duplicates included, then
     * notifyDataSetChanged makes the ListView redraw with the larger count.
     */
    public void add_shops(ArrayList<MyReferencesAdaptorModel> added_references)
    {
        for(int i=0;i<added_references.size();i++)
        {
            data.add(added_references.get(i));
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {

        Textview_Lato_Regular tv_name,tv_reference,tv_status,
                tv_des_status,tv_fee;



    }
}
