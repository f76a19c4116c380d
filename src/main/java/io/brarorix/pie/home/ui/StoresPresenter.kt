/*
 * Routes store offer callbacks to HomeDirections actions through the inherited navController, and
 * does nothing while it is null.
 */
package io.brarorix.pie.home.ui

import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.stores.ui.old.StoresFragment
import stores.OfferCallbacks
import app.ui2.navigateSafely

class StoresPresenter(storesFragment: StoresFragment) : HomeNavigatorBase(storesFragment), OfferCallbacks {

    override fun onRetry() {
        navController?.navigateSafely(HomeDirections.openStores())
    }

    override fun onOfferClaimed(offer: Offer) {
        // Passes offer.propertyName as the subtitle, so the redeem screen's "subtitle" argument
        // holds that value.
        navController?.navigateSafely(HomeDirections.redeemOffer(offer.title, offer.propertyName))
    }

    override fun onOfferShared(offer: Offer) {
        navController?.navigateSafely(HomeDirections.offerDetails(offer))
    }
}
