// Stand-in for the support-desk SDK: registers this device's user with the support desk
// (POST mobihelp/devices/register, public access with the app key) and keeps the api key it
// answers with, which authenticates the ticket calls. registerUser answers 0 when registered,
// 20 when the support desk refuses the app key (HTTP 401/403), 30 when it refuses the user's
// details (HTTP 400/422), 50 when no answer came, and 40 for any other answer.
package com.ralrolor.mobihelp.service.registration;

import android.content.Context;

import com.ralrolor.mobihelp.util.ApiClient;
import com.ralrolor.mobihelp.util.ApiRequest;
import com.ralrolor.mobihelp.util.ApiResponse;
import com.ralrolor.mobihelp.util.Prefs;

import org.json.JSONObject;

public class DeviceRegistrar {

    public static final int REGISTERED = 0;
    public static final int INVALID_APP_KEY = 20;
    public static final int INVALID_USER = 30;
    public static final int FAILED = 40;
    public static final int NO_RESPONSE = 50;

    private final Prefs prefs;

    public DeviceRegistrar(Context context, Prefs prefs) {
        this.prefs = prefs;
        ApiClient.INSTANCE.configure(context);
    }

    public boolean hasApiKey() {
        return !prefs.getApiKey().isEmpty();
    }

    public int registerUser(String email, String name) {
        ApiRequest request = new ApiRequest("mobihelp/devices/register?format=json&pt=android&sv=1.3.1");
        request.setPublicAccess();
        request.addParam("user[email]", email);
        request.addParam("user[name]", name);
        request.addParam("user[external_id]", prefs.getDeviceUuid());
        ApiResponse response = ApiClient.INSTANCE.post(request);
        if (!response.isReceived()) {
            return NO_RESPONSE;
        }
        if (response.isInvalidConfig()) {
            return INVALID_APP_KEY;
        }
        int status = response.getStatusCode();
        if (status == 400 || status == 422) {
            return INVALID_USER;
        }
        JSONObject json = response.getJsonObject();
        String apiKey = json == null ? "" : json.optString("api_key");
        if (!response.checkStatus() || apiKey.isEmpty()) {
            return FAILED;
        }
        prefs.saveUser(apiKey, email, name);
        return REGISTERED;
    }
}
