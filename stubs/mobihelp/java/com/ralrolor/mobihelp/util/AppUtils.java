// Stand-in for the support-desk SDK: helpers of the sync tasks: the network check, the count of
// unread agent replies, and the app and device details sent with a ticket.
package com.ralrolor.mobihelp.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.ralrolor.mobihelp.data.TicketStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils {

    public static final String SDK_VERSION = "1.3.1";

    private AppUtils() {
    }

    /** Whether the device has a usable network; with wifiOnly, only a Wi-Fi network counts. */
    public static boolean isNetworkAvailable(Context context, boolean wifiOnly) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return false;
        }
        return !wifiOnly || info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void refreshUnreadCount(TicketStore ticketStore, Prefs prefs) {
        prefs.setUnreadCount(ticketStore.getUnreadNoteCount());
    }

    public static JSONObject getAppInfo(Context context) {
        JSONObject info = new JSONObject();
        PackageManager pm = context.getPackageManager();
        String version = "";
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName == null ? "" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // our own package is always there
        }
        try {
            info.put("app_name", String.valueOf(context.getApplicationInfo().loadLabel(pm)));
            info.put("app_version", version);
            info.put("os", "Android");
            info.put("os_version", String.valueOf(Build.VERSION.RELEASE));
            info.put("device_make", String.valueOf(Build.MANUFACTURER));
            info.put("device_model", String.valueOf(Build.MODEL));
            info.put("mobihelp_sdk_version", SDK_VERSION);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }
}
