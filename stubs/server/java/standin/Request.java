/* Stand-in server: one request as the handlers see it (method, path, query and form values, headers). */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public final String method, host, path, body;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    State state;

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceAll(":\\d+$", "");
        path = ex.getRequestURI().getRawPath();
        parse(ex.getRequestURI().getRawQuery(), query);
        body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) parse(body, form);
        for (Map.Entry<String, java.util.List<String>> e : ex.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toUpperCase(), e.getValue().get(0));
        }
    }

    /** For tests of the routes without sockets. */
    public Request(String method, String path, Map<String, String> values, Map<String, String> headers) {
        this.method = method;
        this.host = "";
        this.path = path;
        this.body = "";
        if (values != null) form.putAll(values);
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) this.headers.put(e.getKey().toUpperCase(), e.getValue());
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** A value from the form body, else from the query; null when absent. */
    public String param(String name) {
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    public double doubleParam(String name, double fallback) {
        try {
            return Double.parseDouble(param(name).trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    public String header(String name) {
        return headers.get(name.toUpperCase());
    }

    /** The signed-in account that X_ACCESS_TOKEN and X_MID name, or null. */
    public JsonObject accountOrNull() {
        return state.signedIn(header("X_ACCESS_TOKEN"), header("X_MID"));
    }

    /** The signed-in account; any other caller gets HTTP 401. */
    public JsonObject account() {
        JsonObject a = accountOrNull();
        if (a == null) throw new Response.Failure(Response.error(401, "Not signed in"));
        return a;
    }
}
