/* Stand-in server: routes "METHOD /path" to a handler. Hosts are not told apart: every host answers by path. */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Router {
    public interface Handler {
        Response handle(Request req, State state);
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final State state;

    Router(State state) {
        this.state = state;
    }

    /** Registers a handler; path may end in "/*" to take every path below it. */
    public void on(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    Response handle(Request req) {
        req.state = state;
        Handler h = routes.get(req.method + " " + req.path);
        for (String p = req.path; h == null && p.lastIndexOf('/') > 0; ) {
            p = p.substring(0, p.lastIndexOf('/'));
            h = routes.get(req.method + " " + p + "/*");
        }
        if (h == null) {
            StandInServer.log("no route for " + req.method + " " + req.host + req.path);
            return Response.error(404, "Not found");
        }
        try {
            synchronized (state) {
                return h.handle(req, state);
            }
        } catch (Response.Failure f) {
            return f.response;
        }
    }

    /** Runs a request through the routes without sockets (tests of the stand-in's rules). */
    public Response call(Request req) {
        return handle(req);
    }
}
