// Stand-in for the support-desk SDK: the debug data sent with a ticket. It keeps no log of its
// own, so the data is the app details alone and clear() has nothing to drop.
package com.ralrolor.mobihelp.util;

import android.content.Context;

import org.json.JSONObject;

public class DebugStore {

    private static final DebugStore INSTANCE = new DebugStore();

    private DebugStore() {
    }

    public static DebugStore getInstance(Context context) {
        return INSTANCE;
    }

    public String getDebugData(JSONObject appInfo) {
        return appInfo.toString();
    }

    public void clear() {
    }
}
