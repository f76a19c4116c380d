// Part of the stand-in backend for local runs and tests (stubs/backend): matches method + path + query to a handler.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes are written like the app's Retrofit paths: "api/v1/properties/{propertyId}" or
 * "api/currencies?v=2". A leading slash does not matter. Query pairs in a pattern must all be
 * present in the request; a route with more of them wins over one with fewer, and a literal
 * segment wins over a {param}. Anything unmatched is 404.
 */
public final class Router {
    /** NONE: token ignored. OPTIONAL: a token, if sent, must be valid. REQUIRED: a valid token is needed. */
    public enum Auth { NONE, OPTIONAL, REQUIRED }

    @FunctionalInterface
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** Status, a body that Gson turns into JSON (a byte[] is sent raw), and extra response headers. */
    public record Reply(int status, Object body, Map<String, String> headers) {
        public Reply(int status, Object body) {
            this(status, body, Map.of());
        }

        public static Reply ok(Object body) {
            return new Reply(200, body);
        }

        public static Reply created(Object body) {
            return new Reply(201, body);
        }
    }

    private record Route(String method, String[] segments, Map<String, String> queryNeeded,
                         Auth auth, Handler handler) {
        int params() {
            int n = 0;
            for (String s : segments) if (s.startsWith("{")) n++;
            return n;
        }
    }

    private final State state;
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean log;

    public Router(State state) {
        this.state = state;
    }

    public void setLog(boolean log) {
        this.log = log;
    }

    public Router get(String pattern, Auth auth, Handler handler) {
        return add("GET", pattern, auth, handler);
    }

    public Router post(String pattern, Auth auth, Handler handler) {
        return add("POST", pattern, auth, handler);
    }

    public Router put(String pattern, Auth auth, Handler handler) {
        return add("PUT", pattern, auth, handler);
    }

    public Router delete(String pattern, Auth auth, Handler handler) {
        return add("DELETE", pattern, auth, handler);
    }

    public synchronized Router add(String method, String pattern, Auth auth, Handler handler) {
        String path = pattern;
        Map<String, String> queryNeeded = Map.of();
        int q = pattern.indexOf('?');
        if (q >= 0) {
            path = pattern.substring(0, q);
            queryNeeded = Request.parseForm(pattern.substring(q + 1));
        }
        routes.add(new Route(method, split(path), queryNeeded, auth, handler));
        routes.sort(Comparator.<Route>comparingInt(r -> -r.queryNeeded().size()).thenComparingInt(Route::params));
        return this;
    }

    void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            reply = dispatch(exchange, method, rawPath, body);
        } catch (ApiException e) {
            reply = new Reply(e.status, e.body);
            if (e.status == 401) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, ApiException.of(500, "Internal server error.").body);
        }
        if (log) {
            System.err.println(method + " " + exchange.getRequestURI() + " -> " + reply.status());
        }
        // Links to this server's own files (the seed's store and offer images) name it as "{backend}/".
        String self = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        // A byte[] body is sent as it is (stored images); its Content-Type comes from the reply's headers.
        byte[] out = reply.body() instanceof byte[] raw ? raw
                : Json.GSON.toJson(reply.body()).replace("{backend}/", self).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.body() instanceof byte[]
                ? "application/octet-stream" : "application/json; charset=utf-8");
        reply.headers().forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.status(), out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange exchange, String method, String rawPath, byte[] body) throws Exception {
        String[] segments = split(rawPath);
        Map<String, String> query = Request.parseForm(exchange.getRequestURI().getRawQuery());
        List<Route> snapshot;
        synchronized (this) {
            snapshot = List.copyOf(routes);
        }
        for (Route route : snapshot) {
            if (!route.method().equals(method)) continue;
            Map<String, String> params = match(route, segments, query);
            if (params == null) continue;
            Request request = new Request(method, rawPath, params, query, exchange.getRequestHeaders(), body);
            authenticate(route.auth(), request);
            return route.handler().handle(request);
        }
        throw ApiException.of(404, "No route for " + method + " " + rawPath + ".");
    }

    private void authenticate(Auth auth, Request request) {
        if (auth == Auth.NONE) return;
        String token = request.bearerToken();
        if (token == null) {
            if (auth == Auth.REQUIRED) throw ApiException.of(401, "You need to sign in before continuing.");
            return;
        }
        State.User user = state.userForAccessToken(token);
        if (user == null) throw ApiException.of(401, "The access token is invalid or has expired.");
        request.user = user;
    }

    private static Map<String, String> match(Route route, String[] segments, Map<String, String> query) {
        if (route.segments().length != segments.length) return null;
        for (Map.Entry<String, String> needed : route.queryNeeded().entrySet()) {
            if (!needed.getValue().equals(query.get(needed.getKey()))) return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < segments.length; i++) {
            String expected = route.segments()[i];
            if (expected.startsWith("{") && expected.endsWith("}")) {
                if (segments[i].isEmpty()) return null;
                params.put(expected.substring(1, expected.length() - 1), segments[i]);
            } else if (!expected.equals(segments[i])) {
                return null;
            }
        }
        return params;
    }

    /** "/api/v1/x/" -> ["api", "v1", "x"], each segment percent-decoded. */
    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+", "").replaceAll("/+$", "");
        if (trimmed.isEmpty()) return new String[0];
        String[] parts = trimmed.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        }
        return parts;
    }
}
