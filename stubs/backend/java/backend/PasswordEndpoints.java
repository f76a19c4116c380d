// Part of the stand-in backend for local runs and tests (stubs/backend): forgotten-password link and reset.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * users/password, both with UserPasswordRequest {"user": {...}}; the app ignores both success bodies.
 * No mail is sent: tests read the token with State.resetTokenFor(email).
 */
final class PasswordEndpoints {
    private PasswordEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.resetPasswordRetry: {"user": {"email"}} -> 200 {} and a new reset token.
        // Errors use the problem-details shape (type/title/status/detail) because the caller
        // (UserRepositoryImpl.deleteSession) decodes them with ApiError.from, then logs and swallows
        // them, so an unknown email still ends on the app's "email sent" step.
        router.post("users/password", Auth.NONE, req -> {
            String email = Request.string(user(req), "email");
            if (email == null || email.isBlank()) throw problem(422, "Email can't be blank.");
            State.User user = state.userByEmail(email);
            if (user == null) throw problem(422, "Email not found.");
            state.createResetToken(user);
            return Reply.ok(new JsonObject());
        });

        // ApiService.resetPassword: {"user": {password, password_confirmation, reset_password_token}}
        // -> 200 {}. Errors are 422 {"error", "errors": {field: [...]}} (ApiErrorResponse, which the
        // app's ErrorDescriber shows); a wrong or used token is errors.reset_password_token ["is invalid"].
        router.put("users/password", Auth.NONE, req -> {
            JsonObject body = user(req);
            String token = Request.string(body, "reset_password_token");
            String password = Request.string(body, "password");
            String confirmation = Request.string(body, "password_confirmation");
            Map<String, List<String>> errors = new LinkedHashMap<>();
            switch (state.checkResetToken(token)) {
                case "invalid" -> errors.put("reset_password_token", List.of("is invalid"));
                case "expired" -> errors.put("reset_password_token", List.of("has expired, please request a new one"));
                default -> { }
            }
            if (password == null || password.isEmpty()) {
                errors.put("password", List.of("can't be blank"));
            } else if (password.length() < UserEndpoints.MIN_PASSWORD_LENGTH) {
                errors.put("password", List.of("is too short (minimum is " + UserEndpoints.MIN_PASSWORD_LENGTH + " characters)"));
            } else if (!password.equals(confirmation)) {
                errors.put("password_confirmation", List.of("doesn't match Password"));
            }
            if (!errors.isEmpty()) throw ApiException.validation(errors);
            if (state.resetPassword(token, password) == null) {
                throw ApiException.validation(Map.of("reset_password_token", List.of("is invalid")));
            }
            return Reply.ok(new JsonObject());
        });
    }

    private static JsonObject user(Request req) {
        JsonElement wrapped = req.jsonBody().get("user");
        if (wrapped == null || !wrapped.isJsonObject()) throw ApiException.of(400, "user is missing.");
        return wrapped.getAsJsonObject();
    }

    /** RFC 7807 body, the app's api.response.ErrorResponse. */
    static ApiException problem(int status, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("type", "about:blank");
        body.addProperty("title", status == 422 ? "Unprocessable Content" : "Bad Request");
        body.addProperty("status", status);
        body.addProperty("detail", detail);
        return new ApiException(status, body);
    }
}
