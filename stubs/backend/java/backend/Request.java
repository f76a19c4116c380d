// Part of the stand-in backend for local runs and tests (stubs/backend): one incoming HTTP request.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** What a handler sees: path parameters, query, headers, body, and the signed-in user if any. */
public final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> pathParams;
    public final Map<String, String> query;
    public final Headers headers;
    public final byte[] body;
    /** Set by the router when a valid bearer token came with the request. */
    public State.User user;

    Request(String method, String path, Map<String, String> pathParams, Map<String, String> query,
            Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.pathParams = pathParams;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The token from "Authorization: Bearer <token>", or null when there is none. */
    public String bearerToken() {
        String value = header("Authorization");
        if (value == null) return null;
        value = value.trim();
        if (value.regionMatches(true, 0, "Bearer ", 0, 7)) {
            String token = value.substring(7).trim();
            return token.isEmpty() ? null : token;
        }
        return null;
    }

    /** The body as a JSON object (form-encoded bodies are accepted too); 400 when it is not one. */
    public JsonObject jsonBody() {
        String text = new String(body, StandardCharsets.UTF_8);
        String type = header("Content-Type");
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            JsonObject object = new JsonObject();
            parseForm(text).forEach(object::addProperty);
            return object;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) return element.getAsJsonObject();
        } catch (JsonParseException e) {
            // handled below
        }
        throw ApiException.of(400, "The request body must be a JSON object.");
    }

    /** A string member of a JSON object, or null when it is missing, null or not a primitive. */
    public static String string(JsonObject object, String key) {
        if (object == null) return null;
        JsonElement element = object.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return result;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }
}
