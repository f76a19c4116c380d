// Part of the stand-in backend for local runs and tests (stubs/backend): PayPal's OAuth code exchange and user info ("payPalApiUrl").
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The two PayPal calls of the app's OAuthApi. PayPal's sign-in page can't be had, so nobody signs in
 * unless a test's own call delivers the code that page would send back through the app's deep
 * link: {@code "paypal:" + email} of a PayPal user in the seed's "paypal_users" (e.g.
 * "paypal:traveller@paypal.example"). Errors are PayPal's {"error", "error_description"}.
 */
final class PayPalEndpoints {
    static final String CODE_PREFIX = "paypal:";

    private PayPalEndpoints() {
    }

    static void register(Router router, State state) {
        // OAuthApi.requestToken: form grant_type=authorization_code&code=..., "Authorization: Basic
        // base64(client_id:secret)" -> PayPalAccessTokenResponse {"access_token", "token_type", "expires_in"}.
        router.post("v1/oauth2/token", Auth.NONE, req -> {
            String clientId = basicClientId(req.header("Authorization"));
            if (clientId == null || clientId.isBlank()) throw error(401, "invalid_client", "Client Authentication failed");
            JsonObject body = req.jsonBody();
            if (!"authorization_code".equals(Request.string(body, "grant_type"))) {
                throw error(400, "unsupported_grant_type", "Grant Type is NULL or not supported");
            }
            String code = Request.string(body, "code");
            Models.PayPalUser user = code != null && code.startsWith(CODE_PREFIX)
                    ? state.payPalUser(code.substring(CODE_PREFIX.length())) : null;
            if (user == null) throw error(400, "invalid_grant", "Invalid authorization code");
            return Reply.ok(Json.obj("access_token", state.issuePayPalToken(user), "token_type", "Bearer", "expires_in", 28800));
        });

        // OAuthApi.getUserInfo: "Authorization: Bearer <access_token>" -> PayPalUserInfoResponse
        // {"email", "verified", "email_verified"}.
        router.get("v1/identity/oauth2/userinfo", Auth.NONE, req -> {
            Models.PayPalUser user = state.payPalUserForToken(req.bearerToken());
            if (user == null) throw error(401, "invalid_token", "Token signature verification failed");
            return Reply.ok(user);
        });
    }

    /** The client id of "Basic base64(id:secret)", or null when the header is missing or malformed. */
    private static String basicClientId(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        try {
            String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = decoded.indexOf(':');
            return colon < 0 ? null : decoded.substring(0, colon);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static ApiException error(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new ApiException(status, body);
    }
}
