// Stand-in for the device's Google Play services: the map fragment (a support-library Fragment).
// getMap() returns its GoogleMap at once, before the fragment is shown. Its view is a plain list:
// a line with the camera's centre, then a ListView (id android.R.id.list) with one row per marker,
// whose tap fires the map's OnInfoWindowClickListener for that marker.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;
    private TextView cameraLine;
    private BaseAdapter rows;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /**
     * Builds the map on the first call and never gives null, while the real SupportMapFragment's
     * getMap() can return null until the fragment's view and map are ready.
     */
    public GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap();
            map.setOnChange(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
        return map;
    }

    /**
     * The real fragment's view draws the map itself; this one holds only a text line and a list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final GoogleMap shown = getMap();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        cameraLine = new TextView(inflater.getContext());
        cameraLine.setPadding(24, 12, 24, 12);
        root.addView(cameraLine, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.markerCount();
            }

            @Override
            public Object getItem(int position) {
                return shown.markerAt(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return shown.markerRow(position, parent);
            }
        };
        list.setAdapter(rows);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shown.infoWindowClicked(position);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cameraLine = null;
        rows = null;
    }

    private void refresh() {
        if (cameraLine != null) {
            cameraLine.setText(map.cameraText());
        }
        if (rows != null) {
            rows.notifyDataSetChanged();
        }
    }
}
