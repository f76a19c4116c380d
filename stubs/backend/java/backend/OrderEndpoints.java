// Part of the stand-in backend for local runs and tests (stubs/backend): the user's orders.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders are kept on the user they were claimed by; unclaimed ones wait in the seed's order_pool.
 * Order calls answer with OrderWrapperResponse {"order": OrderResponse, "proofs": [ProofResponse]},
 * the proofs being all of the user's (own, order and trip), so proofs_needed_to_submit_ids resolve.
 */
final class OrderEndpoints {
    /** Residents of one of these buying in another cannot claim (error "inter-scandinavian-claim"). */
    static final Set<String> NORDIC_ISO3 = Set.of("DNK", "NOR", "SWE", "FIN", "ISL");

    private OrderEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.listOrders: OrdersWrapperResponse {"orders": [...], "proofs": [...]}.
        router.get("api/orders", Auth.REQUIRED, req -> {
            synchronized (state) {
                return Reply.ok(Json.obj("orders", List.copyOf(req.user.orders), "proofs", state.proofsOf(req.user)));
            }
        });

        // ApiService.getOrder: OrderWrapperResponse, one of the user's orders.
        router.get("api/orders/{orderId}", Auth.REQUIRED, req -> wrapper(state, req.user, orderOf(state, req, "orderId")));

        // ApiService.claimOrder: the order's id or its 6-character short_code (any case), or the id of a
        // property with a counter (a new order there). An order the
        // user already has is returned again. Refusals the app understands are 422 with exactly
        // {"error_code", "property_name", "user_country_name", "property_country_name"}
        // (app.claims.ClaimOrderErrorResponse, decoded strictly): "tourist-missing-country-of-residence"
        // (the user has no country of residence), "country-of-residence-claim" (bought in the country
        // the user lives in), "inter-scandinavian-claim" (lives in one Nordic country, bought in another).
        router.post("api/orders/{orderId}/claim", Auth.REQUIRED, req -> {
            String idOrCode = req.pathParam("orderId");
            Models.PoolOrder pooled = state.poolOrder(idOrCode);
            if (pooled == null) {
                Models.Order own = state.order(req.user, idOrCode);
                if (own != null) return wrapper(state, req.user, own);
                // A mall's counter link names the property (associated_with_pie_counter): the claim
                // starts a new order of the user's at that property.
                Models.Property mall = state.property(idOrCode);
                if (mall == null || !Boolean.TRUE.equals(mall.associatedWithPieCounter)) throw ApiException.of(404, "Order not found.");
                return wrapper(state, req.user, state.newCounterOrder(req.user, mall));
            }
            if (req.user.id.equals(pooled.claimedBy)) return wrapper(state, req.user, pooled.order);
            if (pooled.claimedBy != null) throw ApiException.of(422, "This order has already been claimed.");

            Models.Order order = pooled.order;
            String purchaseIso3 = order.property.countryIso3;
            String purchaseCountry = order.property.country;
            Models.Country residence = state.countryByCode(req.user.countryOfResidence);
            if (residence == null) {
                throw claimError("tourist-missing-country-of-residence", order.name, null, purchaseCountry);
            }
            if (residence.iso3.equalsIgnoreCase(purchaseIso3)) {
                throw claimError("country-of-residence-claim", order.name, residence.name, purchaseCountry);
            }
            if (NORDIC_ISO3.contains(residence.iso3) && purchaseIso3 != null && NORDIC_ISO3.contains(purchaseIso3.toUpperCase())) {
                throw claimError("inter-scandinavian-claim", order.name, residence.name, purchaseCountry);
            }
            if (!state.claim(req.user, pooled)) throw ApiException.of(422, "This order has already been claimed.");
            return wrapper(state, req.user, order);
        });

        // ApiService.requestOrderReview: the order goes to "processing" with user_requested_review true.
        // Orders already decided (approved, declined, expired) cannot be reviewed again.
        router.post("api/orders/{orderId}/request_review", Auth.REQUIRED, req -> {
            Models.Order order = orderOf(state, req, "orderId");
            synchronized (state) {
                String code = order.status == null ? null : order.status.code;
                if (!"incomplete".equals(code) && !"processing".equals(code)) {
                    throw ApiException.of(422, "This order can no longer be reviewed.");
                }
                order.status = new Models.OrderStatus("processing", "We are checking your proofs.");
                order.userRequestedReview = true;
            }
            return wrapper(state, req.user, order);
        });

        // ApiService.checkOrderRefundableAtLocation: ?lat=..&lon=.. -> {"is_refundable_to_location": bool},
        // true when the point is outside the country of purchase (its boxes in the seed's country_bounds).
        router.get("api/v1/orders/{orderId}/is_refundable_to_location", Auth.REQUIRED, req -> {
            Models.Order order = orderOf(state, req, "orderId");
            double lat = coordinate(req.query("lat"), "lat", 90);
            double lon = coordinate(req.query("lon") != null ? req.query("lon") : req.query("lng"), "lon", 180);
            Boolean inside = state.isInside(order.property == null ? null : order.property.countryIso3, lat, lon);
            if (inside == null) throw ApiException.of(422, "The country of purchase has no known area.");
            return Reply.ok(Json.obj("is_refundable_to_location", !inside));
        });

        // ApiService.createJapanWebQrCode: {"visit_japan_web_qr_code_str": "..."} is kept on the order, and
        // the order's jp_document_type proof is completed with the QR document type and the passport's name.
        router.post("api/orders/{id}/visit_japan_web_qr_code", Auth.REQUIRED, req -> {
            Models.Order order = orderOf(state, req, "id");
            String qr = Request.string(req.jsonBody(), "visit_japan_web_qr_code_str");
            if (qr == null || qr.isBlank()) {
                throw ApiException.validation(Map.of("visit_japan_web_qr_code_str", List.of("can't be blank")));
            }
            synchronized (state) {
                order.visitJapanWebQrCode = qr;
                for (String proofId : order.proofsNeededToSubmitIds) {
                    Models.Proof proof = state.proof(req.user, proofId);
                    if (proof == null || !"jp_document_type".equals(proof.name)) continue;
                    Models.ProofData data = proof.data();
                    data.documentType = "visit_japan_web_qr_code";
                    if (proof.selectOptions != null) {
                        for (Models.SelectOption option : proof.selectOptions) {
                            if ("proofs.document_type.visit_japan_web_qr_code".equals(option.i18nKey)) data.documentType = option.value;
                        }
                    }
                    Models.Passport passport = req.user.passport;
                    if (passport != null) {
                        data.givenNames = passport.givenNames;
                        data.surname = passport.surname;
                        data.fullName = ProofEndpoints.fullName(passport.givenNames, passport.surname);
                    }
                    proof.status = "complete";
                }
            }
            return wrapper(state, req.user, order);
        });

        // ApiService.alreVexOrder (rapid refund): needs eligible_for_rapid_refund and a card from a
        // confirmed setup intent for charging; sets rapid_refund {expiration_date (the order's expiry),
        // "outstanding", badge}. Asking again returns the order unchanged.
        router.post("api/orders/{orderId}/rapid_refund", Auth.REQUIRED, req -> {
            Models.Order order = orderOf(state, req, "orderId");
            synchronized (state) {
                if (order.rapidRefund == null) {
                    if (!Boolean.TRUE.equals(order.eligibleForRapidRefund)) {
                        throw ApiException.of(422, "This order is not eligible for a rapid refund.");
                    }
                    if (req.user.chargeableAccount == null) {
                        throw ApiException.of(422, "Add a card before asking for a rapid refund.");
                    }
                    Models.RapidRefund refund = new Models.RapidRefund();
                    refund.expirationDate = order.expiresAt.substring(0, 10);
                    refund.status = "outstanding";
                    refund.badge = "Rapid refund";
                    order.rapidRefund = refund;
                }
            }
            return wrapper(state, req.user, order);
        });
    }

    /** The signed-in user's order named by the path parameter; 404 otherwise. */
    private static Models.Order orderOf(State state, Request req, String param) {
        Models.Order order = state.order(req.user, req.pathParam(param));
        if (order == null) throw ApiException.of(404, "Order not found.");
        return order;
    }

    private static Reply wrapper(State state, State.User user, Models.Order order) {
        return Reply.ok(Json.obj("order", order, "proofs", state.proofsOf(user)));
    }

    private static ApiException claimError(String code, String propertyName, String userCountry, String propertyCountry) {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", code);
        body.addProperty("property_name", propertyName);
        body.addProperty("user_country_name", userCountry);
        body.addProperty("property_country_name", propertyCountry);
        return new ApiException(422, body);
    }

    /** A decimal degree within +-limit; 400 otherwise. */
    private static double coordinate(String raw, String name, double limit) {
        try {
            double value = Double.parseDouble(raw.trim());
            if (Math.abs(value) <= limit) return value;
        } catch (NumberFormatException | NullPointerException e) {
            // handled below
        }
        throw ApiException.of(400, name + " must be a number between -" + (int) limit + " and " + (int) limit + ".");
    }
}
