// Stand-in for the device's Google Play services: a marker on the map. Each marker gets its own
// id ("m0", "m1", ...), unique within the app and fixed for the marker's life.
package com.google.android.gms.maps.model;

public final class Marker {

    private final String id;
    private final LatLng position;

    public Marker(String id, LatLng position) {
        this.id = id;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }
}
