// Stand-in for the cloud server (ApiUrls.BASE_URL): routes "METHOD /path/{var}" to handlers.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small router: method + path pattern -> handler. A pattern segment "{name}" matches any one
 * segment and is read back with Call.var(name). Where two patterns match, the one with more
 * literal segments wins. Routes added with auth() need a known token in the Authorization header.
 */
public class Router {

    /** Answers one call; the returned value becomes "data" of {"code":200,"msg":"success","data":...}. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A refusal in the app's shape: {"code":code,"msg":msg,"data":null}, sent with HTTP status httpStatus. */
    public static class Fail extends RuntimeException {
        public final int code;
        public final int httpStatus;

        public Fail(int code, String msg) {
            this(code, msg, 200);
        }

        public Fail(int code, String msg, int httpStatus) {
            super(msg);
            this.code = code;
            this.httpStatus = httpStatus;
        }
    }

    /** A value sent as it is, without the {"code","msg","data"} envelope (e.g. the IR code files). */
    public static class Raw {
        public final Object value;

        public Raw(Object value) {
            this.value = value;
        }
    }

    /** One request as the handlers see it. */
    public static class Call {
        public String method;
        public String path;
        public Map<String, String> vars = new HashMap<>();
        public Map<String, String> query = new HashMap<>();
        public String contentType;
        public byte[] rawBody;
        /** The parsed JSON body, or null when there is none. */
        public JsonElement body;
        /** The signed-in account (routes added with auth() only). */
        public Store.Account account;
        public String token;

        public String var(String name) {
            return vars.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        /** The body as a JSON object; an empty one when the body is missing or not an object. */
        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A string member of the JSON body, or null. */
        public String str(String key) {
            JsonElement e = json().get(key);
            return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
        }
    }

    static class Route {
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.auth = auth;
            this.handler = handler;
            int n = 0;
            for (String s : segments) {
                if (!s.startsWith("{")) n++;
            }
            this.literals = n;
        }

        boolean matches(String[] path, Map<String, String> vars) {
            if (path.length != segments.length) return false;
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    final List<Route> routes = new ArrayList<>();

    /** A route anyone may call (sign-in, sign-up, codes). */
    public Router open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
        return this;
    }

    /** A route for a signed-in account: an unknown or missing token is answered with HTTP 401. */
    public Router auth(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
        return this;
    }

    /** The best route for method and path, with the path variables put into vars; null if none. */
    Route find(String method, String path, Map<String, String> vars) {
        String[] parts = split(path);
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            if (!r.method.equals(method)) continue;
            Map<String, String> v = new HashMap<>();
            if (r.matches(parts, v) && (best == null || r.literals > best.literals)) {
                best = r;
                bestVars = v;
            }
        }
        if (bestVars != null) vars.putAll(bestVars);
        return best;
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }
}
