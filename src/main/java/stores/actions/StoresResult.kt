/*
 * Values StoresActionProcessor emits, one subclass per outcome: loaded list and map content, an
 * offer claim applied to one property, progress, a property picked on the map, a new view mode, or
 * a failure.
 */
package stores.actions

import app.viewstate.ResultMarker
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.stores.ui.old.properties.PropertyListItem.PropertyDetailsItem
import map.items.MapItem
import property.model.Property
import stores.ViewMode

/**
 * Results folded into StoresViewState by withResult.
 */
sealed class StoresResult : ResultMarker {
    /**
     * mapItems can be shorter than propertyItems, because properties without a map item are
     * dropped from it only.
     */
    data class Items(
        val selectedCategories: Set<Int>,
        val mapItems: List<MapItem>,
        val propertyItems: List<PropertyDetailsItem>,
        val claimedOffers: List<Offer>
    ) : StoresResult()

    /**
     * propertyOffers are the offers of the claimed offer's property, with the claim applied.
     */
    data class SelectionUpdated(
        val propertyOffers: List<Offer>,
        val claimedOffers: List<Offer>
    ) : StoresResult()

    /**
     * A single shared instance, given as the initial result of both the load and the claim
     * transformers.
     */
    object InProgress : StoresResult()

    data class MapMode(val property: Property) : StoresResult()

    data class ViewModeChanged(val viewMode: ViewMode) : StoresResult()

    data class Error(val error: Throwable) : StoresResult()
}
