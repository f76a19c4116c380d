// Part of the stand-in backend for local runs and tests (stubs/backend): the offers list and claiming an offer.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;

/** Offers come from the seed's properties; a claim is kept on the signed-in user. */
final class OfferEndpoints {
    private OfferEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.listOffers: OffersWrapperResponse {"offers": [OfferResponse]}, only offers not yet expired.
        router.get("api/v1/offers", Auth.OPTIONAL, req -> Reply.ok(Json.obj("offers", state.currentOffers())));

        // ApiService.claimOffer: ClaimedOffersWrapperResponse {"claimed_offers": [OfferResponse]}, every
        // current offer the user has claimed, this one included (the app marks them all as claimed).
        router.post("api/v1/offers/{id}/claim", Auth.REQUIRED, req -> {
            Models.Offer offer = state.offer(req.pathParam("id"));
            if (offer == null) throw ApiException.of(404, "Offer not found.");
            if (!State.isCurrent(offer)) throw ApiException.of(422, "Offer has expired.");
            return Reply.ok(Json.obj("claimed_offers", state.claimOffer(req.user, offer)));
        });
    }
}
