package stores.actions

import android.location.Location
import app.viewstate.Action
import io.brarorix.pie.common.domain.model.offer.Offer
import property.model.Property
import stores.ViewMode

/**
 * Everything the stores screen can ask StoresActionProcessor to do.
 */
sealed class StoresAction : Action {
    /**
     * Loads the properties in the given categories (all when empty). reload fetches them from the
     * server instead of the cache; location, when known, orders the list by distance.
     */
    data class LoadWithLocation(
        val categories: Set<Int>,
        val reload: Boolean,
        val location: Location?
    ) : StoresAction()

    /**
     * Claims the offer.
     */
    data class OfferClicked(val offer: Offer) : StoresAction()

    data class SelectProperty(val property: Property) : StoresAction()

    data class SetViewMode(val viewMode: ViewMode) : StoresAction()
}
