/*
 * Turns calls from the stores screen into StoresAction dispatches, reading the current state to
 * fill in categories and to skip requests that cannot apply. StoresActionProcessor handles the
 * actions, and StoresViewState reduces their results.
 */
package stores

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import app.viewstate.BaseViewModel
import io.brarorix.pie.common.domain.model.offer.Offer
import map.items.MapItem
import property.model.Property
import stores.actions.StoresAction
import stores.actions.StoresActionProcessor
import stores.actions.StoresResult

class StoresViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<StoresAction, StoresResult, StoresViewState>(
    savedStateHandle = savedStateHandle,
    actionProcessor = StoresActionProcessor(),
    initialState = StoresViewState.empty()
) {

    /**
     * A restored state drops its map and property lists, so the next loadWithLocation call sends
     * reload = true.
     */
    override fun getInitialState(viewState: StoresViewState) =
        viewState.copy(
            mapItems = emptyList(),
            propertyItems = emptyList()
        )

    /**
     * reload is true when no property items are loaded or a location is given; once items exist, a
     * call without a location sends reload = false.
     */
    fun loadWithLocation(location: Location? = null) {
        dispatch(
            StoresAction.LoadWithLocation(
                categories = state.selectedCategories,
                reload = state.propertyItems.isEmpty() || location != null,
                location = location
            )
        )
    }

    fun onOfferClicked(offer: Offer) {
        dispatch(StoresAction.OfferClicked(offer))
    }

    /**
     * Map items are matched to loaded properties by id; an item with no match dispatches nothing.
     */
    fun selectItem(item: MapItem) {
        state.propertyItems.find { it.property.id == item.id }
            ?.let {
                selectProperty(it.property)
            }
    }

    fun selectProperty(property: Property) {
        dispatch(
            StoresAction.SelectProperty(
                property = property
            )
        )
    }

    fun setViewMode(viewMode: ViewMode) {
        // List mode is refused while there are no property items to list.
        if (viewMode == ViewMode.LIST && state.propertyItems.isEmpty()) {
            return
        }

        dispatch(
            StoresAction.SetViewMode(
                viewMode = viewMode
            )
        )
    }
}
