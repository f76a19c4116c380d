// Part of the stand-in backend for local runs and tests (stubs/backend): Stripe setup intents (no real payment).
package backend;

import backend.Router.Auth;
import backend.Router.Reply;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * One setup intent per user (a new one replaces the last). Confirming it stands for the card the
 * user entered in Stripe's sheet: for charging it becomes the user's chargeable_account (needed for a
 * rapid refund), otherwise the payable_account (type "FinancialAccounts::Stripe") refunds go to.
 */
final class PaymentEndpoints {
    static final String PUBLISHABLE_KEY = "pk_test_backend_stand_in";

    private PaymentEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.createStripeSetupIntent: ?currency=EUR (optional, a known currency)&for_charging=true|false
        // -> StripeSetupResponse {"setup_intent" (client secret), "setup_intent_id", "publishable_key"}.
        router.post("api/v1/stripe_setup_intents", Auth.REQUIRED, req -> {
            String currency = req.query("currency");
            if (currency != null && !currency.isEmpty() && state.currency(currency) == null) {
                throw ApiException.validation(Map.of("currency", List.of("is not included in the list")));
            }
            State.SetupIntent intent = state.newSetupIntent(req.user, currency, "true".equals(req.query("for_charging")));
            Models.StripeSetup setup = new Models.StripeSetup();
            setup.setupIntent = intent.clientSecret;
            setup.setupIntentId = intent.id;
            setup.publishableKey = PUBLISHABLE_KEY;
            return Reply.ok(setup);
        });

        // ApiService.confirmStripeSetupIntent: the user's current intent -> bare UserResponse with the new account.
        router.put("api/v1/stripe_setup_intents/{setup_intent_id}/confirm", Auth.REQUIRED, req -> {
            State.User user = req.user;
            synchronized (state) {
                State.SetupIntent intent = user.setupIntent;
                if (intent == null || !intent.id.equals(req.pathParam("setup_intent_id"))) {
                    throw ApiException.of(404, "Setup intent not found.");
                }
                if (!intent.confirmed) {
                    intent.confirmed = true;
                    String suffix = intent.id.substring(5);
                    String givenNames = user.passport == null ? null : user.passport.givenNames;
                    String surname = user.passport == null ? null : user.passport.surname;
                    boolean forCharging = req.query("for_charging") != null
                            ? "true".equals(req.query("for_charging")) : intent.forCharging;
                    if (forCharging) {
                        Models.ChargeableAccount card = new Models.ChargeableAccount();
                        card.id = "card_" + suffix;
                        card.firstName = givenNames;
                        card.lastName = surname;
                        card.nickname = "Visa •••• 4242";
                        card.usable = true;
                        user.chargeableAccount = card;
                    } else {
                        Models.PayableAccount account = new Models.PayableAccount();
                        account.id = "fa_" + suffix;
                        account.type = "FinancialAccounts::Stripe";
                        account.accountId = "pm_" + suffix;
                        account.fullName = ProofEndpoints.fullName(givenNames, surname);
                        account.scheme = "visa";
                        account.expiryYear = LocalDate.now().getYear() + 3;
                        account.expiryMonth = 12;
                        account.nickname = "Visa •••• 4242";
                        account.usable = true;
                        user.payableAccount = account;
                        // The user's currency follows the payout account's, as for the other payout methods.
                        if (intent.currency != null && !intent.currency.isEmpty()) user.currencyCode = intent.currency;
                    }
                }
                return Reply.ok(state.userResponse(user));
            }
        });
    }
}
