// Part of the stand-in backend for local runs and tests (stubs/backend): an HTTP error with a JSON body.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Thrown by handlers; the router writes it as the response. The body only uses the keys of the
 * app's ApiErrorResponse ("error" and "errors"), because the app decodes error bodies strictly;
 * calls the app reads through api.mapping.ApiError get {@link #problem} bodies instead.
 */
public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final int status;
    public final JsonObject body;

    public ApiException(int status, JsonObject body) {
        super(status + " " + body);
        this.status = status;
        this.body = body;
    }

    /** {"error": message} */
    public static ApiException of(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return new ApiException(status, body);
    }

    /**
     * RFC 7807 body, the app's api.response.ErrorResponse (decoded strictly, read by ApiError: 400 is
     * its BAD_REQUEST, 422 its UNPROCESSABLE_CONTENT): {"type", "title", "status", "detail"}.
     */
    public static ApiException problem(int status, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("type", "about:blank");
        body.addProperty("title", switch (status) {
            case 400 -> "Bad Request";
            case 404 -> "Not Found";
            case 422 -> "Unprocessable Content";
            default -> "Error";
        });
        body.addProperty("status", status);
        body.addProperty("detail", detail);
        return new ApiException(status, body);
    }

    /** 422 {"error": "Email has already been taken.", "errors": {"email": ["has already been taken"]}} */
    public static ApiException validation(Map<String, List<String>> errors) {
        JsonObject body = new JsonObject();
        JsonObject fields = new JsonObject();
        StringBuilder message = new StringBuilder();
        errors.forEach((field, messages) -> {
            JsonArray list = new JsonArray();
            for (String m : messages) {
                list.add(m);
                if (message.length() > 0) message.append(' ');
                String name = field.replace('_', ' ');
                message.append(Character.toUpperCase(name.charAt(0))).append(name.substring(1))
                        .append(' ').append(m).append('.');
            }
            fields.add(field, list);
        });
        body.addProperty("error", message.toString());
        body.add("errors", fields);
        return new ApiException(422, body);
    }
}
