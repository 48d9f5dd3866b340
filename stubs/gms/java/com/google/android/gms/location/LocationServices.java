// Stand-in for the device's Google Play services: the location API handle a GoogleApiClient is
// built with, and the fused location provider, which here takes its fixes from Android's own
// LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
