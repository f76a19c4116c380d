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

        // ApiService.updateUser: UpdateUserRequest {"user": {"address_attributes": {address_1, address_2, city,
        // country_id (a string), postal_code}, "passport_attributes": {authority, date_of_birth,
        // date_of_expiration (yyyy-MM-dd), given_names, nationality, number, surname, sex (M/F/X)}}}, either
        // part may be null -> UserWrapperResponse {"user": UserResponse}. A part that is sent replaces the
        // stored one and completes the matching own proof (home_address, passport).
        router.put("api/v1/user", Auth.REQUIRED, req -> {
            JsonElement wrapped = req.jsonBody().get("user");
            if (wrapped == null || !wrapped.isJsonObject()) throw ApiException.of(400, "user is missing.");
            JsonObject address = object(wrapped.getAsJsonObject(), "address_attributes");
            JsonObject passport = object(wrapped.getAsJsonObject(), "passport_attributes");
            if (address == null && passport == null) {
                throw ApiException.validation(Map.of("user", List.of("has nothing to update")));
            }
            Map<String, List<String>> errors = new LinkedHashMap<>();
            Models.UserAddress newAddress = null;
            if (address != null) {
                newAddress = new Models.UserAddress();
                newAddress.address1 = Request.string(address, "address_1");
                newAddress.address2 = Request.string(address, "address_2");
                newAddress.city = Request.string(address, "city");
                newAddress.postalCode = Request.string(address, "postal_code");
                String countryId = Request.string(address, "country_id");
                if (countryId != null) {
                    try {
                        newAddress.countryId = Integer.valueOf(countryId.trim());
                    } catch (NumberFormatException e) {
                        newAddress.countryId = -1;
                    }
                    if (state.country(newAddress.countryId) == null) errors.put("country_id", List.of("is not included in the list"));
                }
            }
            Models.Passport newPassport = null;
            if (passport != null) {
                newPassport = new Models.Passport();
                newPassport.authority = Request.string(passport, "authority");
                newPassport.dateOfBirth = instant(Request.string(passport, "date_of_birth"), "date_of_birth", errors);
                newPassport.dateOfExpiration = instant(Request.string(passport, "date_of_expiration"), "date_of_expiration", errors);
                newPassport.givenNames = Request.string(passport, "given_names");
                newPassport.nationality = Request.string(passport, "nationality");
                newPassport.number = Request.string(passport, "number");
                newPassport.surname = Request.string(passport, "surname");
                newPassport.sex = Request.string(passport, "sex");
                if (newPassport.sex != null && !List.of("M", "F", "X").contains(newPassport.sex)) {
                    errors.put("sex", List.of("is not included in the list"));
                }
            }
            if (!errors.isEmpty()) throw ApiException.validation(errors);
            synchronized (state) {
                if (newAddress != null) {
                    req.user.address = newAddress;
                    // A user with no country of residence takes the home address's country as theirs.
                    if (req.user.countryOfResidence == null && newAddress.countryId != null) {
                        req.user.countryOfResidence = state.country(newAddress.countryId).iso3;
                    }
                    Models.Proof proof = state.userProof(req.user, "home_address");
                    if (proof != null && newAddress.address1 != null && newAddress.city != null && newAddress.countryId != null) {
                        proof.status = "complete";
                    }
                }
                if (newPassport != null) {
                    req.user.passport = newPassport;
                    Models.Proof proof = state.userProof(req.user, "passport");
                    if (proof != null && newPassport.number != null && newPassport.surname != null) proof.status = "complete";
                }
                return Reply.ok(Json.obj("user", state.userResponse(req.user)));
            }
        });

        // ApiService.fetchAccountConfirmation: the link's token confirms the email -> UserResponse.
        router.get("users/confirmation", Auth.OPTIONAL, req -> {
            State.User user = state.confirmEmail(req.query("confirmation_token"));
            if (user == null) throw ApiException.of(422, "Confirmation token is invalid.");
            return Reply.ok(state.userResponse(user));
        });

        // ApiService.resendConfirmationEmail: {"user": {"email"}} -> 200 {} and a new confirmation token
        // (no mail is sent: tests read it with State.confirmationTokenFor(email)). The caller
        // (UserRepositoryImpl.clearSession) decodes errors with ApiError.from, logs and swallows them.
        router.post("users/confirmation", Auth.NONE, req -> {
            JsonElement wrapped = req.jsonBody().get("user");
            if (wrapped == null || !wrapped.isJsonObject()) throw ApiException.of(400, "user is missing.");
            String email = Request.string(wrapped.getAsJsonObject(), "email");
            if (email == null || email.isBlank()) throw PasswordEndpoints.problem(422, "Email can't be blank.");
            State.User user = state.userByEmail(email);
            if (user == null) throw PasswordEndpoints.problem(422, "Email not found.");
            if (user.confirmed) throw PasswordEndpoints.problem(422, "Email was already confirmed.");
            state.createConfirmationToken(user);
            return Reply.ok(new JsonObject());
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

    /** A member that is a JSON object, or null (missing or null). */
    private static JsonObject object(JsonObject parent, String key) {
        JsonElement element = parent.get(key);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    /** "1990-03-05" -> "1990-03-05T00:00:00.000Z", the form UserResponse's passport dates have. */
    private static String instant(String date, String field, Map<String, List<String>> errors) {
        if (date == null) return null;
        if (!ProofEndpoints.isDate(date)) {
            errors.put(field, List.of("is not a date"));
            return null;
        }
        return date + "T00:00:00.000Z";
    }
}
