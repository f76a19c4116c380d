// Part of the stand-in backend for local runs and tests (stubs/backend): the wallet's payout, donation and charities.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Withdrawing and donating both move the whole balance out of the wallet (the requests name no
 * amount): the balance becomes 0 and a new entry goes first in pie_wallet.history (GET api/v1/user).
 * Both answer with PieWalletWrapperResponse {"pie_wallet": PieWalletResponse}.
 */
final class WalletEndpoints {
    private WalletEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.listCharities: CharitiesResponse {"charities": [CharityItemResponse]} from the seed.
        router.get("api/v1/charities", Auth.OPTIONAL, req -> Reply.ok(Json.obj("charities", state.charities())));

        // A charity's external_info_link: a short page about it, for the browser the app opens.
        router.get("charities/{id}", Auth.NONE, req -> {
            Models.Charity charity = state.charity(req.pathParam("id"));
            if (charity == null) throw ApiException.of(404, "Charity not found.");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(charity.name)
                    + "</title></head><body><h1>" + escape(charity.name) + "</h1><p>"
                    + escape(charity.description) + "</p></body></html>";
            return new Reply(200, html.getBytes(StandardCharsets.UTF_8), Map.of("Content-Type", "text/html; charset=utf-8"));
        });

        // ApiService.withdrawFromWallet: WalletPayoutRequest {"exit_port_name": string or null} pays the
        // balance out to the user's payable_account. The app shows the message of a 400 RFC 7807 body
        // (api.response.ErrorResponse, read by ApiError as BAD_REQUEST) on its payout error screen:
        // no payout method, an empty wallet, a blank exit point.
        router.post("api/v1/wallet/withdraw", Auth.REQUIRED, req -> {
            JsonObject body = req.jsonBody();
            String exitPort = Request.string(body, "exit_port_name");
            if (exitPort != null && exitPort.isBlank()) throw ApiException.problem(400, "The exit point can't be blank.");
            synchronized (state) {
                State.User user = req.user;
                Models.PayableAccount account = user.payableAccount;
                if (account == null || !Boolean.TRUE.equals(account.usable)) {
                    throw ApiException.problem(400, "Add a payout method before withdrawing your balance.");
                }
                if (user.walletBalance.signum() <= 0) {
                    throw ApiException.problem(400, "Your wallet is empty: there is nothing to withdraw.");
                }
                List<Models.WalletDetail> details = new ArrayList<>();
                details.add(detail("Payout method", account.nickname));
                if (exitPort != null) details.add(detail("Exit point", exitPort.trim()));
                Models.WalletPopup popup = new Models.WalletPopup();
                popup.title = "Payout on its way";
                popup.text = "Payouts usually arrive within 3 to 5 business days.";
                state.debitWallet(user, "Withdrawal", account.nickname, popup, details);
                return Reply.ok(Json.obj("pie_wallet", state.wallet(user)));
            }
        });

        // ApiService.donateFromWallet: DonateRequest {"charity_id"} gives the balance to a seeded charity.
        // Refusals are 422 ApiErrorResponse bodies ("error", "errors"): unknown charity, empty wallet.
        router.post("api/v1/wallet/donate", Auth.REQUIRED, req -> {
            String charityId = Request.string(req.jsonBody(), "charity_id");
            if (charityId == null || charityId.isBlank()) {
                throw ApiException.validation(Map.of("charity_id", List.of("can't be blank")));
            }
            Models.Charity charity = state.charity(charityId);
            if (charity == null) throw ApiException.validation(Map.of("charity_id", List.of("is not included in the list")));
            synchronized (state) {
                State.User user = req.user;
                if (user.walletBalance.signum() <= 0) {
                    throw ApiException.of(422, "Your wallet is empty: there is nothing to donate.");
                }
                state.debitWallet(user, "Donation", charity.name, null, List.of(detail("Charity", charity.name)));
                return Reply.ok(Json.obj("pie_wallet", state.wallet(user)));
            }
        });
    }

    private static Models.WalletDetail detail(String label, String text) {
        Models.WalletDetail detail = new Models.WalletDetail();
        detail.label = label;
        detail.text = text;
        return detail;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
