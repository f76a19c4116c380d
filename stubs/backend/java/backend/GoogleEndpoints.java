// Part of the stand-in backend for local runs and tests (stubs/backend): Google sign-in and sign-up.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonObject;

/**
 * POST google/id_token_authentication, shared by ApiService.authenticateWithGoogle
 * (SignInWithGoogleRequest: client_id, id_token) and authenticateWithGoogleIdToken
 * (SignUpWithGoogleRequest: client_id, id_token, country_of_residence ISO3). Success is
 * SignUpResponse {"token": {access_token, refresh_token}, "user": UserResponse}: 200 for an existing
 * user, 201 for a new one (confirmed, sso_provider "google", no password).
 *
 * <p>Id tokens: the app's stand-in Google sign-in hands out the id token {@code "google:" + email}
 * (e.g. "google:ann@example.com"); that is all this server checks. Anything else is a token the
 * server cannot verify.
 *
 * <p>Failures the app maps to SsoError are 422 with exactly {"error_code", "error_message"}
 * (auth.response.SSOApiErrorResponse, decoded strictly): "token-verification-error" (bad id token),
 * "unconfirmed-account-exists-error" (the email belongs to a password account that is not confirmed),
 * "new-user-missing-country-of-residence" (new user, no or blank country),
 * "unknown-error" (new user, unknown country).
 */
final class GoogleEndpoints {
    static final String ID_TOKEN_PREFIX = "google:";

    private GoogleEndpoints() {
    }

    static void register(Router router, State state) {
        router.post("google/id_token_authentication", Auth.NONE, req -> {
            JsonObject body = req.jsonBody();
            String clientId = Request.string(body, "client_id");
            if (clientId == null || clientId.isBlank()) throw ApiException.of(400, "client_id is missing.");
            String email = emailOf(Request.string(body, "id_token"));
            if (email == null) throw ssoError("token-verification-error", "The Google id token could not be verified.");

            State.User user = state.userByEmail(email);
            if (user != null) {
                if (!user.confirmed && !"google".equals(user.ssoProvider)) {
                    throw ssoError("unconfirmed-account-exists-error",
                            "An account with this email exists but is not confirmed yet.");
                }
                return Reply.ok(signUpResponse(state, user));
            }
            String countryCode = Request.string(body, "country_of_residence");
            if (countryCode == null || countryCode.isBlank()) {
                throw ssoError("new-user-missing-country-of-residence", "Country of residence is needed for a new user.");
            }
            Models.Country country = state.countryByCode(countryCode);
            if (country == null) throw ssoError("unknown-error", "Country of residence is not included in the list.");
            try {
                user = state.addUser(email, null, country.iso3);
            } catch (IllegalArgumentException taken) {
                throw ssoError("unknown-error", "Email has already been taken.");
            }
            user.confirmed = true;
            user.pendingConfirmation = false;
            user.ssoProvider = "google";
            return Reply.created(signUpResponse(state, user));
        });
    }

    /** The email inside a stand-in id token, or null when the token is not one. */
    static String emailOf(String idToken) {
        if (idToken == null || !idToken.startsWith(ID_TOKEN_PREFIX)) return null;
        String email = State.normalizeEmail(idToken.substring(ID_TOKEN_PREFIX.length()));
        return UserEndpoints.EMAIL.matcher(email).matches() ? email : null;
    }

    static Models.SignUpResponse signUpResponse(State state, State.User user) {
        return new Models.SignUpResponse(new Models.SignInResponse(state.issueTokens(user)), state.userResponse(user));
    }

    private static ApiException ssoError(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", code);
        body.addProperty("error_message", message);
        return new ApiException(422, body);
    }
}
