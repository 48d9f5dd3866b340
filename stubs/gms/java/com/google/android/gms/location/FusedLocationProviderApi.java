// Stand-in for the device's Google Play services: fused location updates. requestLocationUpdates
// registers an android.location.LocationListener for the device's GPS and network providers on
// the main looper, so a location set on the device reaches the app's listener; the latest fix the
// device already has is passed on first, as the fused provider does. removeLocationUpdates
// unregisters it. Fixes stop once the client the updates were requested through is disconnected.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, Registration> registrations = new HashMap<LocationListener, Registration>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        removeLocationUpdates(client, listener);
        final Registration registration = new Registration(client, listener);
        registrations.put(listener, registration);
        for (String provider : PROVIDERS) {
            try {
                if (registration.locationManager.getAllProviders().contains(provider)) {
                    registration.locationManager.requestLocationUpdates(provider, 0L, 0f, registration, Looper.getMainLooper());
                }
            } catch (IllegalArgumentException | SecurityException e) {
                // the device lacks this provider or the app may not use it: the other one still reports
            }
        }
        final Location last = registration.lastKnownLocation();
        if (last != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    registration.onLocationChanged(last);
                }
            });
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        Registration registration = registrations.remove(listener);
        if (registration != null) {
            registration.locationManager.removeUpdates(registration);
        }
    }

    private final class Registration implements android.location.LocationListener {
        final GoogleApiClient client;
        final LocationListener listener;
        final LocationManager locationManager;

        Registration(GoogleApiClient client, LocationListener listener) {
            this.client = client;
            this.listener = listener;
            this.locationManager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        Location lastKnownLocation() {
            Location best = null;
            for (String provider : PROVIDERS) {
                try {
                    Location l = locationManager.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (IllegalArgumentException | SecurityException e) {
                    // provider missing or not allowed
                }
            }
            return best;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (registrations.get(listener) != this) {
                locationManager.removeUpdates(this);
            } else if (client.isConnected()) {
                listener.onLocationChanged(location);
            } else if (!client.isConnecting()) {
                // the client was disconnected: its updates end here
                removeLocationUpdates(client, listener);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
