// Stand-in for the support-desk SDK: its settings and saved state. The app key, base URL and
// auto-reply switch are settings in the SDK's resources (stubs/mobihelp/res/values); the rest is
// kept in the SharedPreferences file "mobihelp": the device uuid (made once), the user's api key
// and details from registration, sync times, and flags.
package com.ralrolor.mobihelp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Time;

import com.ralrolor.mobihelp.R;

import java.util.UUID;

public class Prefs {

    private static final String FILE = "mobihelp";
    private static final String DEVICE_UUID = "DEVICE_UUID";
    private static final String API_KEY = "API_KEY";
    private static final String USER_EMAIL = "USER_EMAIL";
    private static final String USER_NAME = "USER_NAME";
    private static final String CONFIG_INVALID = "CONFIG_INVALID";
    private static final String SOLUTIONS_UPDATED_TIME = "SOLUTIONS_LAST_UPDATED_TIME";
    private static final String TICKET_CREATED = "TICKET_CREATED";
    private static final String UNREAD_COUNT = "UNREAD_COUNT";

    private final Context context;
    private final SharedPreferences prefs;

    public Prefs(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getAppKey() {
        return context.getString(R.string.mobihelp_app_key);
    }

    public String getBaseUrl() {
        return context.getString(R.string.mobihelp_base_url);
    }

    public boolean isAutoReplyEnabled() {
        return context.getResources().getBoolean(R.bool.mobihelp_autoreply_enabled);
    }

    public synchronized String getDeviceUuid() {
        String uuid = prefs.getString(DEVICE_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(DEVICE_UUID, uuid).commit();
        }
        return uuid;
    }

    public String getApiKey() {
        return prefs.getString(API_KEY, "");
    }

    public void saveUser(String apiKey, String email, String name) {
        prefs.edit().putString(API_KEY, apiKey).putString(USER_EMAIL, email).putString(USER_NAME, name).commit();
    }

    public String getUserEmail() {
        return prefs.getString(USER_EMAIL, "");
    }

    public String getUserName() {
        return prefs.getString(USER_NAME, "");
    }

    public void setConfigInvalid(boolean invalid) {
        prefs.edit().putBoolean(CONFIG_INVALID, invalid).commit();
    }

    /** The time saved under key by saveTime, or null if none was saved. */
    public Time getTime(String key) {
        if (!prefs.contains(key)) {
            return null;
        }
        Time t = new Time();
        t.set(prefs.getLong(key, 0L));
        return t;
    }

    /** Saves the current time under key (read from the same clock as Time.setToNow, which the tasks compare it with). */
    public void saveTime(String key) {
        Time now = new Time();
        now.setToNow();
        prefs.edit().putLong(key, now.toMillis(true)).commit();
    }

    public Time getSolutionsUpdateTime() {
        return getTime(SOLUTIONS_UPDATED_TIME);
    }

    public void saveSolutionsUpdateTime() {
        saveTime(SOLUTIONS_UPDATED_TIME);
    }

    public boolean isTicketCreated() {
        return prefs.getBoolean(TICKET_CREATED, false);
    }

    public void setTicketCreated(boolean created) {
        prefs.edit().putBoolean(TICKET_CREATED, created).commit();
    }

    public void setUnreadCount(int count) {
        prefs.edit().putInt(UNREAD_COUNT, count).commit();
    }
}
