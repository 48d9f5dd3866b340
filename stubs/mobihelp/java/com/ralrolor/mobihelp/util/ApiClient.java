// Stand-in for the support-desk SDK: plain HTTP (HttpURLConnection) to the support desk at the
// base URL in the SDK's resources (mobihelp_base_url). Every call sends the app key in the header
// X-Mobihelp-App-Key and asks for JSON; an authenticated call also sends the api key the device
// got at registration as HTTP Basic auth (api key as user name, "X" as password) once it has one;
// an API version goes in X-Mobihelp-Api-Version. GET parameters go in the query, POST parameters
// in a form body. A 401/403 answer marks the configuration invalid. Without a network (the
// device's active network, as AppUtils.isNetworkAvailable sees it) no call goes out and the
// response counts as not received.
package com.ralrolor.mobihelp.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public enum ApiClient {
    INSTANCE;

    private static final int TIMEOUT_MS = 15000;

    private Context context;

    /** Gives the client the app's context, from which it reads its settings. */
    public synchronized void configure(Context context) {
        this.context = context.getApplicationContext();
    }

    public ApiResponse get(ApiRequest request) {
        return call("GET", request);
    }

    public ApiResponse post(ApiRequest request) {
        return call("POST", request);
    }

    private ApiResponse call(String method, ApiRequest request) {
        Prefs prefs = new Prefs(context);
        String form = encodeParams(request);
        String uri = request.relativeUri;
        if ("GET".equals(method) && !form.isEmpty()) {
            uri += (uri.contains("?") ? "&" : "?") + form;
        }
        if (!AppUtils.isNetworkAvailable(context, false)) {
            // the device has no network: no call goes out, so no answer comes back
            return new ApiResponse(false, 0, null);
        }
        HttpURLConnection conn = null;
        try {
            URL url = new URL(new URL(prefs.getBaseUrl()), uri);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("X-Mobihelp-App-Key", prefs.getAppKey());
            if (request.apiVersion != null) {
                conn.setRequestProperty("X-Mobihelp-Api-Version", request.apiVersion);
            }
            String apiKey = prefs.getApiKey();
            if (request.authenticated && !apiKey.isEmpty()) {
                String credentials = Base64.encodeToString((apiKey + ":X").getBytes("UTF-8"), Base64.NO_WRAP);
                conn.setRequestProperty("Authorization", "Basic " + credentials);
            }
            if ("POST".equals(method)) {
                byte[] body = form.getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = in == null ? "" : readAll(in);
            if (status == 401 || status == 403) {
                prefs.setConfigInvalid(true);
            }
            return new ApiResponse(true, status, parseJson(text));
        } catch (IOException e) {
            Log.e("MOBIHELP", method + " " + uri + " failed", e);
            return new ApiResponse(false, 0, null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String encodeParams(ApiRequest request) {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] p : request.params) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        in.close();
        return buf.toString("UTF-8");
    }

    private static Object parseJson(String text) {
        if (text.trim().isEmpty()) {
            return null;
        }
        try {
            return new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            Log.w("MOBIHELP", "Support desk answer is not JSON: " + text);
            return null;
        }
    }
}
