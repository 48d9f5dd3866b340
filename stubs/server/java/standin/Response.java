/* Stand-in server: an answer (status, JSON body). */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Response {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final int status;
    public final String body;
    final String contentType;

    Response(int status, String body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    public static Response json(Object o) {
        return new Response(200, o instanceof JsonElement ? o.toString() : GSON.toJson(o), "application/json; charset=utf-8");
    }

    /** {"status": status, "message": message} plus the given extra key/value pairs. */
    public static Response status(int status, String message, Object... more) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        for (int i = 0; i + 1 < more.length; i += 2) o.add((String) more[i], GSON.toJsonTree(more[i + 1]));
        return json(o);
    }

    /** An HTTP error with {"message": ...}, the form rest/Errorhandler reads for 400. */
    public static Response error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return new Response(status, o.toString(), "application/json; charset=utf-8");
    }

    public static Response text(String s) {
        return new Response(200, s, "text/html; charset=utf-8");
    }

    /** Thrown by a handler to answer at once (e.g. 401 for a call that is not signed in). */
    public static final class Failure extends RuntimeException {
        final Response response;

        public Failure(Response r) {
            super(r.body);
            response = r;
        }
    }
}
