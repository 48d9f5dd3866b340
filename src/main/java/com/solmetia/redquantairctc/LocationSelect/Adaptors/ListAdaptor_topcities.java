/*
 * Adapts an array of CityModel to a list: the count and the items come straight from the array,
 * each row's id is its position, and getView fills a reused or newly inflated row with that city's
 * name.
 */
package com.solmetia.redquantairctc.LocationSelect.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetia.redquantairctc.LocationSelect.Model.CityModel;
import com.solmetia.redquantairctc.R;

/**
 * The top cities, one row per city name. Row i is topcities[i], which the screen's click handler
 * relies on. The array is held as passed, not copied.
 */
public class ListAdaptor_topcities extends BaseAdapter {

    /**
     * Must not be null, because getCount reads its length.
     */
    CityModel[] topcities;
    Context context;
    LayoutInflater inflater;

    public ListAdaptor_topcities(CityModel[] topcities, Context context) {
        this.topcities = topcities;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return topcities.length;
    }

    @Override
    public Object getItem(int position) {
        return topcities[position];
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids run from 0 to length minus 1 and are unrelated to
        // the city's own id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list has none to recycle; a recycled row just has its
        // text replaced.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lisitem_top_cities, null, false);
        }
        TextView txt_city = (TextView) convertView.findViewById(R.id.textview);
        txt_city.setText(topcities[position].getName());
        return convertView;
    }
}
