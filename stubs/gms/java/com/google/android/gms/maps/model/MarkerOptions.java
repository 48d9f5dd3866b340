// Stand-in for the device's Google Play services: what a marker is added with (its position).
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng latlng) {
        this.position = latlng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
