// Stand-in for the device's Google Play services: receives the fused location updates that
// FusedLocationProviderApi passes on from Android's own LocationManager.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
