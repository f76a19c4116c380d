// Part of the stand-in backend for local runs and tests (stubs/backend): WeChat and PayPal payout accounts, removing an account.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A user has one payout account (UserResponse.payable_account); adding one replaces the last, and
 * the user's currency becomes the one it pays out in. Types are the app's PayoutMethod values:
 * "Payments::WeChatAccount", "Payments::PaypalAccount" (here), "FinancialAccounts::Garrinia"
 * (GarriniaEndpoints), "FinancialAccounts::Stripe" (PaymentEndpoints).
 */
final class PayoutAccountEndpoints {
    static final String WECHAT = "Payments::WeChatAccount";
    static final String PAYPAL = "Payments::PaypalAccount";
    /** WeChat's own rule for ids (the app's WeChatIdPatterns.strictIdPattern): 6-20 characters, a letter or _ first. */
    static final Pattern WECHAT_ID = Pattern.compile("^[a-z_][\\w-]{5,19}$", Pattern.CASE_INSENSITIVE);

    private PayoutAccountEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.createWeChatAccount: WeChatAccountRequest {"we_chat_account": {"account_id" (the WeChat id),
        // "owner_id" (the signed-in user's id)}} -> UserWrapperResponse {"user": UserResponse}. The account pays
        // out in the currency that offers "wechat" (CNY). Refusals: 422 {"error", "errors"}.
        router.post("api/v1/we_chat_accounts", Auth.REQUIRED, req -> {
            JsonObject account = wrapped(req, "we_chat_account");
            String weChatId = Request.string(account, "account_id");
            Map<String, List<String>> errors = new LinkedHashMap<>();
            if (weChatId == null || weChatId.isBlank()) {
                errors.put("account_id", List.of("can't be blank"));
            } else if (!WECHAT_ID.matcher(weChatId).matches()) {
                errors.put("account_id", List.of("is not a valid WeChat ID"));
            }
            checkOwner(req, account, errors);
            Models.Currency currency = state.payoutCurrency("wechat");
            if (currency == null) errors.put("currency", List.of("does not offer WeChat payouts"));
            if (!errors.isEmpty()) throw ApiException.validation(errors);
            synchronized (state) {
                Models.PayableAccount payable = newAccount(req.user, WECHAT, weChatId);
                payable.nickname = "WeChat " + weChatId;
                req.user.payableAccount = payable;
                req.user.currencyCode = currency.code;
                return Reply.ok(Json.obj("user", state.userResponse(req.user)));
            }
        });

        // ApiService.createPaypalAccount: PayPalAccountRequest {"paypal_account": {"account_id" (the PayPal
        // email, from v1/identity/oauth2/userinfo), "owner_id", "currency" (one that offers "paypal")}}
        // -> UserWrapperResponse. A PayPal account the stand-in knows must have a verified email.
        router.post("api/v1/paypal_accounts", Auth.REQUIRED, req -> {
            JsonObject account = wrapped(req, "paypal_account");
            String email = Request.string(account, "account_id");
            String currency = Request.string(account, "currency");
            Map<String, List<String>> errors = new LinkedHashMap<>();
            if (email == null || email.isBlank()) {
                errors.put("account_id", List.of("can't be blank"));
            } else if (!UserEndpoints.EMAIL.matcher(email.trim()).matches()) {
                errors.put("account_id", List.of("is not an email address"));
            } else {
                Models.PayPalUser payPalUser = state.payPalUser(email);
                if (payPalUser != null && !Boolean.TRUE.equals(payPalUser.emailVerified)) {
                    errors.put("account_id", List.of("is not a verified PayPal email address"));
                }
            }
            checkOwner(req, account, errors);
            if (currency == null || currency.isBlank()) {
                errors.put("currency", List.of("can't be blank"));
            } else if (!state.offersPayout(currency, "paypal")) {
                errors.put("currency", List.of("does not offer PayPal payouts"));
            }
            if (!errors.isEmpty()) throw ApiException.validation(errors);
            synchronized (state) {
                Models.PayableAccount payable = newAccount(req.user, PAYPAL, email.trim());
                payable.nickname = "PayPal " + email.trim();
                req.user.payableAccount = payable;
                req.user.currencyCode = currency;
                return Reply.ok(Json.obj("user", state.userResponse(req.user)));
            }
        });

        // ApiService.deleteFinancialAccount: removes the user's payable_account or chargeable_account with
        // this id -> bare UserResponse. The app reads refusals through ApiError (RFC 7807 body, 422): a card
        // still backing a rapid refund that is not settled (outstanding, processing, reclaiming).
        router.delete("api/v1/financial_accounts/{id}", Auth.REQUIRED, req -> {
            String id = req.pathParam("id");
            synchronized (state) {
                State.User user = req.user;
                if (user.payableAccount != null && id.equals(user.payableAccount.id)) {
                    user.payableAccount = null;
                } else if (user.chargeableAccount != null && id.equals(user.chargeableAccount.id)) {
                    for (Models.Order order : user.orders) {
                        String status = order.rapidRefund == null ? null : order.rapidRefund.status;
                        if (status != null && List.of("outstanding", "processing", "reclaiming").contains(status)) {
                            throw ApiException.problem(422, "This card can't be removed while the rapid refund of "
                                    + order.name + " is not settled.");
                        }
                    }
                    user.chargeableAccount = null;
                } else {
                    throw ApiException.problem(404, "Financial account not found.");
                }
                return Reply.ok(state.userResponse(user));
            }
        });
    }

    /** The object under the request's single top-level key; 400 when it is missing. */
    private static JsonObject wrapped(Request req, String key) {
        JsonElement element = req.jsonBody().get(key);
        if (element == null || !element.isJsonObject()) throw ApiException.of(400, key + " is missing.");
        return element.getAsJsonObject();
    }

    /** owner_id must be the signed-in user's id. */
    private static void checkOwner(Request req, JsonObject account, Map<String, List<String>> errors) {
        String ownerId = Request.string(account, "owner_id");
        if (ownerId == null || ownerId.isBlank()) {
            errors.put("owner_id", List.of("can't be blank"));
        } else if (!ownerId.equals(req.user.id)) {
            errors.put("owner_id", List.of("is not the signed-in user"));
        }
    }

    /** A usable payout account of the type, named after the passport holder. */
    static Models.PayableAccount newAccount(State.User user, String type, String accountId) {
        Models.PayableAccount account = new Models.PayableAccount();
        account.id = State.newAccountId("fa_");
        account.type = type;
        account.accountId = accountId;
        account.fullName = user.passport == null ? null : ProofEndpoints.fullName(user.passport.givenNames, user.passport.surname);
        account.usable = true;
        return account;
    }
}
