/*
 * Stand-in server: its state, in memory. Loaded from stubs/server/seed.json (where "{{today}}",
 * "{{today+N}}" and "{{today-N}}" become dates yyyy-MM-dd relative to the day the server starts) and
 * changed by what the app sends. Also keeps the signed-in sessions and the OTPs sent by "SMS".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class State {
    private static final Pattern DAY = Pattern.compile("\\{\\{today(?:([+-])(\\d+))?}}");
    private final SecureRandom random = new SecureRandom();
    public JsonObject root = new JsonObject();
    /** token -> uid of the signed-in account. */
    private final Map<String, Integer> sessions = new HashMap<>();
    /** mobile -> the last OTP sent to it. */
    private final Map<String, String> otps = new HashMap<>();

    void load(String seed) {
        Matcher m = DAY.matcher(seed);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long n = m.group(2) == null ? 0 : Long.parseLong(m.group(2)) * ("-".equals(m.group(1)) ? -1 : 1);
            m.appendReplacement(sb, LocalDate.now().plusDays(n).toString());
        }
        m.appendTail(sb);
        root = JsonParser.parseString(sb.toString()).getAsJsonObject();
        sessions.clear();
        otps.clear();
    }

    /** The array under key, made empty if absent. */
    public JsonArray list(String key) {
        if (!root.has(key)) root.add(key, new JsonArray());
        return root.getAsJsonArray(key);
    }

    /** The object under key, made empty if absent. */
    public JsonObject map(String key) {
        if (!root.has(key)) root.add(key, new JsonObject());
        return root.getAsJsonObject(key);
    }

    /** The first object of list key whose field equals value (compared as text, ignoring case), or null. */
    public JsonObject find(String key, String field, Object value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && value != null
                    && o.get(field).getAsString().equalsIgnoreCase(String.valueOf(value))) return o;
        }
        return null;
    }

    /** One more than the largest "id" in list key. */
    public int nextId(String key) {
        int max = 0;
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) max = Math.max(max, o.get("id").getAsInt());
        }
        return max + 1;
    }

    /** Starts a session for the account and returns its new access token. */
    public String signIn(JsonObject account) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, account.get("id").getAsInt());
        return token;
    }

    public void signOut(String token) {
        sessions.remove(token);
    }

    /** The account whose session token is given and whose id is mid, or null. */
    public JsonObject signedIn(String token, String mid) {
        Integer uid = token == null ? null : sessions.get(token);
        if (uid == null || !String.valueOf(uid).equals(mid)) return null;
        return find("accounts", "id", uid);
    }

    /** The account that a session token belongs to, whatever X_MID says (calls made before the app stores the uid). */
    public JsonObject sessionAccount(String token) {
        Integer uid = token == null ? null : sessions.get(token);
        return uid == null ? null : find("accounts", "id", uid);
    }

    /** Makes a new OTP for the mobile and "sends" it: the SMS gateway's part is the server's log line. */
    public String sendOtp(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, code);
        StandInServer.log("OTP for " + mobile + ": " + code);
        return code;
    }

    /** True when code is the last OTP sent to mobile; a used OTP is spent. */
    public boolean checkOtp(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(otps.get(mobile))) return false;
        otps.remove(mobile);
        return true;
    }
}
