// Stand-in for the support-desk SDK: keeps a short log of this app's calls to the support desk
// (noted by ApiClient), sent with the next ticket as its debug data and cleared afterwards.
package com.ralrolor.mobihelp.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DebugStore {

    private static final int MAX_EVENTS = 50;
    private static DebugStore instance;

    private final List<String> events = new ArrayList<String>();

    private DebugStore() {
    }

    public static synchronized DebugStore getInstance(Context context) {
        if (instance == null) {
            instance = new DebugStore();
        }
        return instance;
    }

    synchronized void record(String event) {
        events.add(System.currentTimeMillis() + " " + event);
        if (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
    }

    /** JSON text {"app_info": appInfo, "events": ["<millis> <call> -> <status>", ...]}. */
    public synchronized String getDebugData(JSONObject appInfo) {
        JSONObject data = new JSONObject();
        try {
            data.put("app_info", appInfo);
            data.put("events", new JSONArray(events));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data.toString();
    }

    public synchronized void clear() {
        events.clear();
    }
}
