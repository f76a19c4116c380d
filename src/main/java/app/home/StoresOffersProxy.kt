/*
 * Forwards property listener calls from a StoresFragment to the HomeFragment found two levels up
 * its chain of parent fragments.
 */
package app.home

import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.home.ui.HomeFragment
import io.brarorix.pie.stores.ui.old.StoresFragment
import property.model.Property
import stores.PropertyListener

class StoresOffersProxy(
    storesFragment: StoresFragment
) : PropertyListener {

    /**
     * Resolved once, at construction. If the grandparent fragment is missing or is not a
     * HomeFragment, the constructor throws IllegalStateException.
     */
    private val home: PropertyListener = storesFragment.parentFragment?.parentFragment?.let { fragment ->
        if (fragment is HomeFragment) {
            fragment
        } else null
    } ?: error("StoresFragment parent is not HomeFragment")

    override fun isLoading(): Boolean {
        return home.isLoading()
    }

    override fun openProperty(
        property: Property,
        onOfferDetailsClicked: (Offer) -> Unit,
        onClaimOfferClicked: (Offer) -> Unit,
    ) {
        home.openProperty(property, onOfferDetailsClicked, onClaimOfferClicked)
    }
}
