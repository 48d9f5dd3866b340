// Stand-in for the support-desk SDK: the support desk's answer: whether one arrived, its HTTP
// status and its JSON body (an object or an array).
package com.ralrolor.mobihelp.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiResponse {

    private final boolean received;
    private final int status;
    private final Object json;

    ApiResponse(boolean received, int status, Object json) {
        this.received = received;
        this.status = status;
        this.json = json;
    }

    /** True for a 2xx status; any other status is logged. */
    public boolean checkStatus() {
        boolean ok = received && status >= 200 && status < 300;
        if (!ok) {
            Log.w("MOBIHELP", received ? "Support desk answered HTTP " + status : "No answer from the support desk");
        }
        return ok;
    }

    public boolean isReceived() {
        return received;
    }

    public int getStatusCode() {
        return status;
    }

    /** The support desk refused the app key or the user's api key (HTTP 401 or 403). */
    public boolean isInvalidConfig() {
        return received && (status == 401 || status == 403);
    }

    public boolean isJsonArray() {
        return json instanceof JSONArray;
    }

    public boolean isJsonObject() {
        return json instanceof JSONObject;
    }

    public JSONArray getJsonArray() {
        return isJsonArray() ? (JSONArray) json : null;
    }

    public JSONObject getJsonObject() {
        return isJsonObject() ? (JSONObject) json : null;
    }
}
