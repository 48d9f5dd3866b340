// Stand-in for the device's Google Play services: the map. It holds its markers, its camera and
// its listeners; SupportMapFragment shows the markers as plain rows, one per marker, each with the
// info-window adapter's view for that marker (or the marker's position when the adapter gives
// none), and a tap on a row fires the OnInfoWindowClickListener for that marker.
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private static final AtomicInteger nextMarkerId = new AtomicInteger();

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private CameraPosition cameraPosition;
    private Runnable onChange;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
        changed();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId.getAndIncrement(), options.getPosition());
        markers.add(marker);
        changed();
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        this.cameraPosition = update.position;
        changed();
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    // ---- used by SupportMapFragment to show the map ----

    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }

    int markerCount() {
        return markers.size();
    }

    Marker markerAt(int index) {
        return markers.get(index);
    }

    View markerRow(int index, ViewGroup parent) {
        Marker marker = markers.get(index);
        View row = null;
        if (infoWindowAdapter != null) {
            row = infoWindowAdapter.getInfoWindow(marker);
            if (row == null) {
                row = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (row == null) {
            TextView text = new TextView(parent.getContext());
            text.setPadding(24, 24, 24, 24);
            text.setText(marker.getPosition() == null ? "" : marker.getPosition().toString());
            row = text;
        }
        return row;
    }

    void infoWindowClicked(int index) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(markers.get(index));
        }
    }

    String cameraText() {
        if (cameraPosition == null || cameraPosition.target == null) {
            return "";
        }
        return "Map centred on " + cameraPosition.target + " (zoom " + Math.round(cameraPosition.zoom) + ")";
    }
}
