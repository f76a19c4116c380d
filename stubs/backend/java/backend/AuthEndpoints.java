// Part of the stand-in backend for local runs and tests (stubs/backend): oauth/token.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonObject;

/**
 * POST oauth/token, shared by three ApiService methods:
 * requestOauthTokenV2 (SignInWithPasswordRequest: client_id, email, grant_type "password", password),
 * requestOauthToken (RefreshTokenRequest: client_id, grant_type "refresh_token", refresh_token) and
 * requestOauthTokenWithJwt (SignInWithPasskeyRequest: grant_type "password" + passkey_credential,
 * with an X-JWT header; see PasskeyEndpoints). All answer with SignInResponse; failures are 400 {"error": "..."}.
 */
final class AuthEndpoints {
    private AuthEndpoints() {
    }

    static void register(Router router, State state) {
        router.post("oauth/token", Auth.NONE, req -> {
            JsonObject body = req.jsonBody();
            String grantType = Request.string(body, "grant_type");
            String clientId = Request.string(body, "client_id");
            if (clientId == null || clientId.isBlank()) throw ApiException.of(400, "client_id is missing.");
            if (grantType == null) throw ApiException.of(400, "grant_type is missing.");
            State.Tokens tokens = switch (grantType) {
                case "password" -> passwordGrant(state, req, body);
                case "refresh_token" -> {
                    State.Tokens refreshed = state.refresh(Request.string(body, "refresh_token"));
                    if (refreshed == null) {
                        throw ApiException.of(400, "The refresh token is invalid, expired or revoked.");
                    }
                    yield refreshed;
                }
                default -> throw ApiException.of(400, "Unsupported grant_type: " + grantType + ".");
            };
            return Reply.ok(new Models.SignInResponse(tokens));
        });
    }

    private static State.Tokens passwordGrant(State state, Request req, JsonObject body) {
        if (body.has("passkey_credential")) return state.issueTokens(PasskeyEndpoints.signIn(state, req, body));
        String email = Request.string(body, "email");
        String password = Request.string(body, "password");
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            throw ApiException.of(400, "Email and password are required.");
        }
        State.User user = state.authenticate(email, password);
        if (user == null) throw ApiException.of(400, "Invalid email or password.");
        return state.issueTokens(user);
    }
}
