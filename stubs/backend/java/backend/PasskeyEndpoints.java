// Part of the stand-in backend for local runs and tests (stubs/backend): passkey challenges, sign-in and sign-up.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Passkeys without cryptography. Each challenge response carries WebAuthn options JSON as its body
 * (the app hands it to the credential manager as is) and an "X-JWT" header: an opaque random id of
 * that challenge, which the app sends back as the X-JWT request header.
 *
 * <p>The checkable part of a credential (authenticationResponseJson / registrationResponseJson) is:
 * "id" (or "rawId"): the credential id; "response.clientDataJSON": base64url of JSON
 * {"type": "webauthn.get" (sign-in) or "webauthn.create" (sign-up), "challenge": the challenge
 * string from the options, unchanged}; and for sign-in, optionally "response.userHandle", which must
 * then equal the user.id given in the sign-up options. A challenge works once, for 5 minutes
 * (State.setChallengeTtl), and only for its own purpose; it is used up by the first attempt.
 */
final class PasskeyEndpoints {
    static final String RP_ID = "localhost";
    static final String RP_NAME = "Pie";
    static final int TIMEOUT_MS = 300_000;

    private PasskeyEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.createSignInChallenge: no body -> 200 PublicKeyCredentialRequestOptions + X-JWT.
        router.post("users/sign_in/new_challenge", Auth.NONE, req -> {
            State.Challenge c = state.newSignInChallenge();
            Map<String, Object> options = Json.obj("challenge", c.challenge, "timeout", TIMEOUT_MS, "rpId", RP_ID,
                    "allowCredentials", List.of(), "userVerification", "required");
            return new Reply(200, options, Map.of("X-JWT", c.jwt));
        });

        // ApiService.createSignUpChallenge: {"user": {"email"}} -> 200 PublicKeyCredentialCreationOptions
        // + X-JWT; 422 {"error", "errors": {"email": [...]}} when the email is invalid or taken.
        router.post("users/sign_up/new_challenge", Auth.NONE, req -> {
            String email = State.normalizeEmail(Request.string(object(req.jsonBody(), "user"), "email"));
            checkNewEmail(state, email);
            State.Challenge c = state.newSignUpChallenge(email);
            Map<String, Object> options = Json.obj(
                    "challenge", c.challenge,
                    "rp", Json.obj("id", RP_ID, "name", RP_NAME),
                    "user", Json.obj("id", c.userHandle, "name", email, "displayName", email),
                    "pubKeyCredParams", List.of(Json.obj("type", "public-key", "alg", -7),
                            Json.obj("type", "public-key", "alg", -257)),
                    "timeout", TIMEOUT_MS,
                    "attestation", "none",
                    "excludeCredentials", List.of(),
                    "authenticatorSelection", Json.obj("residentKey", "required", "requireResidentKey", true,
                            "userVerification", "required"));
            return new Reply(200, options, Map.of("X-JWT", c.jwt));
        });

        // ApiService.createPasskey: X-JWT + {"user": {email, passkey_credential, client_id,
        // country_of_residence}} -> 201 SignUpResponse; the new user has no password and is unconfirmed.
        router.post("api/user/passkey_create", Auth.NONE, req -> {
            JsonObject body = object(req.jsonBody(), "user");
            String email = State.normalizeEmail(Request.string(body, "email"));
            String clientId = Request.string(body, "client_id");
            if (clientId == null || clientId.isBlank()) throw ApiException.of(400, "client_id is missing.");
            State.Challenge c = state.useChallenge(req.header("X-JWT"), State.Challenge.SIGN_UP);
            if (c == null) throw ApiException.of(401, "The passkey challenge is invalid, used or expired.");
            if (!c.email.equals(email)) throw ApiException.of(401, "The passkey challenge was issued for another email.");
            String credentialId = checkCredential(body.get("passkey_credential"), c, "webauthn.create");
            if (state.passkey(credentialId) != null) throw ApiException.of(400, "This passkey is already registered.");
            Models.Country country = state.countryByCode(Request.string(body, "country_of_residence"));
            if (country == null) {
                throw ApiException.validation(Map.of("country_of_residence", List.of("is not included in the list")));
            }
            checkNewEmail(state, email);
            State.User user;
            try {
                user = state.addUser(email, null, country.iso3);
            } catch (IllegalArgumentException taken) {
                throw ApiException.validation(Map.of("email", List.of("has already been taken")));
            }
            state.registerPasskey(user, credentialId, c.userHandle);
            return Reply.created(GoogleEndpoints.signUpResponse(state, user));
        });
    }

    /** The passkey password grant of oauth/token (body has passkey_credential, header X-JWT). */
    static State.User signIn(State state, Request req, JsonObject body) {
        State.Challenge c = state.useChallenge(req.header("X-JWT"), State.Challenge.SIGN_IN);
        if (c == null) throw ApiException.of(400, "The passkey challenge is invalid, used or expired.");
        JsonElement credential = body.get("passkey_credential");
        String credentialId = checkCredential(credential, c, "webauthn.get");
        State.Passkey passkey = state.passkey(credentialId);
        State.User user = passkey == null ? null : state.userById(passkey.userId());
        if (user == null) throw ApiException.of(400, "This passkey is not registered.");
        String userHandle = Request.string(object(credentialObject(credential), "response"), "userHandle");
        if (userHandle != null && !userHandle.isEmpty() && !userHandle.equals(passkey.userHandle())) {
            throw ApiException.of(400, "The passkey does not belong to this user.");
        }
        return user;
    }

    /** Checks type and challenge in clientDataJSON; returns the credential id. */
    private static String checkCredential(JsonElement credentialElement, State.Challenge c, String expectedType) {
        JsonObject credential = credentialObject(credentialElement);
        String id = Request.string(credential, "id");
        if (id == null || id.isBlank()) id = Request.string(credential, "rawId");
        if (id == null || id.isBlank()) throw ApiException.of(400, "The passkey credential has no id.");
        String clientDataB64 = Request.string(object(credential, "response"), "clientDataJSON");
        JsonObject clientData;
        try {
            String text = new String(Base64.getUrlDecoder().decode(strip(clientDataB64)), StandardCharsets.UTF_8);
            clientData = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw ApiException.of(400, "clientDataJSON is missing or not base64url JSON.");
        }
        if (!expectedType.equals(Request.string(clientData, "type"))) {
            throw ApiException.of(400, "clientDataJSON.type must be " + expectedType + ".");
        }
        if (!strip(c.challenge).equals(strip(Request.string(clientData, "challenge")))) {
            throw ApiException.of(400, "The passkey credential does not answer the challenge.");
        }
        return id;
    }

    /** The credential as an object; a string holding JSON is accepted too. */
    private static JsonObject credentialObject(JsonElement e) {
        try {
            if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        if (e == null || !e.isJsonObject()) throw ApiException.of(400, "passkey_credential must be a JSON object.");
        return e.getAsJsonObject();
    }

    private static JsonObject object(JsonObject parent, String key) {
        JsonElement e = parent == null ? null : parent.get(key);
        if (e == null || !e.isJsonObject()) throw ApiException.of(400, key + " is missing.");
        return e.getAsJsonObject();
    }

    private static void checkNewEmail(State state, String email) {
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (email == null || email.isEmpty()) errors.put("email", List.of("can't be blank"));
        else if (!UserEndpoints.EMAIL.matcher(email).matches()) errors.put("email", List.of("is invalid"));
        else if (state.userByEmail(email) != null) errors.put("email", List.of("has already been taken"));
        if (!errors.isEmpty()) throw ApiException.validation(errors);
    }

    private static String strip(String base64) {
        if (base64 == null) throw ApiException.of(400, "clientDataJSON or its challenge is missing.");
        return base64.replaceAll("=+$", "");
    }
}
