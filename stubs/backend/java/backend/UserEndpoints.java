// Part of the stand-in backend for local runs and tests (stubs/backend): the signed-in user and sign-up.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class UserEndpoints {
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    static final int MIN_PASSWORD_LENGTH = 8;

    private UserEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.getUser: a bare UserResponse (not wrapped in {"user": ...}).
        router.get("api/v1/user", Auth.REQUIRED, req -> Reply.ok(state.userResponse(req.user)));

        // ApiService.fetchAccountConfirmation: the link's token confirms the email -> UserResponse.
        router.get("users/confirmation", Auth.OPTIONAL, req -> {
            State.User user = state.confirmEmail(req.query("confirmation_token"));
            if (user == null) throw ApiException.of(422, "Confirmation token is invalid.");
            return Reply.ok(state.userResponse(user));
        });

        // ApiService.registerUser: {"user": {email, password, client_id, country_of_residence (ISO3)}}
        // -> 201 SignUpResponse {"token": {access_token, refresh_token}, "user": UserResponse}.
        router.post("api/v1/user", Auth.NONE, req -> {
            JsonElement wrapped = req.jsonBody().get("user");
            if (wrapped == null || !wrapped.isJsonObject()) throw ApiException.of(400, "user is missing.");
            JsonObject body = wrapped.getAsJsonObject();
            String email = State.normalizeEmail(Request.string(body, "email"));
            String password = Request.string(body, "password");
            String clientId = Request.string(body, "client_id");
            String countryCode = Request.string(body, "country_of_residence");

            Map<String, List<String>> errors = new LinkedHashMap<>();
            if (email == null || email.isEmpty()) {
                errors.put("email", List.of("can't be blank"));
            } else if (!EMAIL.matcher(email).matches()) {
                errors.put("email", List.of("is invalid"));
            } else if (state.userByEmail(email) != null) {
                errors.put("email", List.of("has already been taken"));
            }
            if (password == null || password.isEmpty()) {
                errors.put("password", List.of("can't be blank"));
            } else if (password.length() < MIN_PASSWORD_LENGTH) {
                errors.put("password", List.of("is too short (minimum is " + MIN_PASSWORD_LENGTH + " characters)"));
            }
            Models.Country country = state.countryByCode(countryCode);
            if (country == null) errors.put("country_of_residence", List.of("is not included in the list"));
            if (clientId == null || clientId.isBlank()) errors.put("client_id", List.of("can't be blank"));
            if (!errors.isEmpty()) throw ApiException.validation(errors);

            State.User user;
            try {
                user = state.addUser(email, password, country.iso3);
            } catch (IllegalArgumentException taken) {
                throw ApiException.validation(Map.of("email", List.of("has already been taken")));
            }
            State.Tokens tokens = state.issueTokens(user);
            return Reply.created(new Models.SignUpResponse(new Models.SignInResponse(tokens), state.userResponse(user)));
        });

        // ApiService.registerMobileDevice (push token at sign-in):
        // {"mobile_device": {"type": "android", "push_notification_token": "..."}} -> 201 the same object.
        router.post("api/v1/mobile_devices", Auth.REQUIRED, req -> {
            JsonElement wrapped = req.jsonBody().get("mobile_device");
            if (wrapped == null || !wrapped.isJsonObject()) throw ApiException.of(400, "mobile_device is missing.");
            String type = Request.string(wrapped.getAsJsonObject(), "type");
            String token = Request.string(wrapped.getAsJsonObject(), "push_notification_token");
            Map<String, List<String>> errors = new LinkedHashMap<>();
            if (type == null || type.isBlank()) errors.put("type", List.of("can't be blank"));
            if (token == null || token.isBlank()) errors.put("push_notification_token", List.of("can't be blank"));
            if (!errors.isEmpty()) throw ApiException.validation(errors);
            state.registerMobileDevice(req.user, type, token);
            return Reply.created(Json.obj("mobile_device", Json.obj("type", type, "push_notification_token", token)));
        });
    }
}
