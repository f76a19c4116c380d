/*
 * Holds the stores screen state: category filter, map and list items, view mode, selected property
 * and claimed offers. withResult sends each StoresResult to a reducer that returns a changed copy,
 * and one-shot values such as the selected property, the claim signal and errors are wrapped in
 * events. writeToParcel and Creator save and restore every field in one fixed order, so the two
 * must be changed together.
 */
package stores

import android.os.Parcel
import android.os.Parcelable
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.stores.ui.old.properties.PropertyListItem.PropertyDetailsItem
import map.items.MapItem
import property.model.Property
import stores.actions.StoresResult

data class StoresViewState(
    val selectedCategories: Set<Int>,
    val mapItems: List<MapItem>,
    val propertyItems: List<PropertyDetailsItem>,
    val viewMode: ViewMode,
    val selectedProperty: ViewStateEvent<Property>?,
    val offerClaimedEvent: ViewStateUnitEvent?,
    val claimedOffers: List<Offer>,
    val inProgress: Boolean,
    val error: ViewStateErrorEvent?
) : ViewStateResult<StoresResult>, Parcelable {

    companion object {
        /**
         * Starts in list mode, with nothing loaded or selected.
         */
        fun empty() = StoresViewState(
            selectedCategories = emptySet(),
            mapItems = emptyList(),
            propertyItems = emptyList(),
            viewMode = ViewMode.LIST,
            selectedProperty = null,
            offerClaimedEvent = null,
            claimedOffers = emptyList(),
            inProgress = false,
            error = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<StoresViewState> = Creator()
    }

    /**
     * Every StoresResult type has a branch, so the when needs no else branch.
     */
    override fun withResult(result: StoresResult): StoresViewState =
        when (result) {
            is StoresResult.Items -> reduceItems(result)
            is StoresResult.SelectionUpdated -> reduceSelectionUpdated(result)
            is StoresResult.InProgress -> reduceInProgress(result)
            is StoresResult.MapMode -> reduceMapMode(result)
            is StoresResult.ViewModeChanged -> reduceViewMode(result)
            is StoresResult.Error -> reduceError(result)
        }

    /**
     * Ends loading but keeps the loaded lists and selection unchanged.
     */
    private fun reduceError(result: StoresResult.Error): StoresViewState =
        copy(
            inProgress = false,
            error = ViewStateErrorEvent(result.error)
        )

    /**
     * Replaces all four collections at once but leaves inProgress and error alone, so a loading
     * flag that is already set stays set until a SelectionUpdated or Error result.
     */
    private fun reduceItems(result: StoresResult.Items): StoresViewState =
        copy(
            selectedCategories = result.selectedCategories,
            mapItems = result.mapItems,
            propertyItems = result.propertyItems,
            claimedOffers = result.claimedOffers
        )

    /**
     * Starting a load clears any earlier error.
     */
    private fun reduceInProgress(result: StoresResult.InProgress): StoresViewState =
        copy(
            inProgress = true,
            error = null
        )

    // Refreshes the offers of the selected property and signals that an offer was claimed.
    private fun reduceSelectionUpdated(result: StoresResult.SelectionUpdated): StoresViewState {
        // With no current selection this yields null and selectedProperty stays null; otherwise
        // the payload is copied with the new offers list and wrapped in a fresh event.
        val selectedPropertyEvent = selectedProperty?.payload
            ?.copy(offers = result.propertyOffers.toMutableList())
            ?.let {
                ViewStateEvent(it)
            }

        // A new offerClaimedEvent is created on every update, so each SelectionUpdated signals a
        // claim again.
        return copy(
            selectedProperty = selectedPropertyEvent,
            offerClaimedEvent = ViewStateUnitEvent(),
            claimedOffers = result.claimedOffers,
            inProgress = false
        )
    }

    /**
     * Choosing a property switches to map mode and emits that property as the new selection.
     */
    private fun reduceMapMode(result: StoresResult.MapMode): StoresViewState =
        copy(
            viewMode = ViewMode.MAP,
            selectedProperty = ViewStateEvent(result.property)
        )

    private fun reduceViewMode(result: StoresResult.ViewModeChanged): StoresViewState =
        copy(viewMode = result.viewMode)

    /**
     * Always reports finished, whatever the inProgress flag holds.
     */
    override fun isFinished() = true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Each collection is written as a count followed by its elements; for example,
            // categories {3, 7} are written as 2, 3, 7, and Creator reads the count first and then
            // loops that many times.
            writeInt(selectedCategories.size)
            selectedCategories.forEach {
                writeInt(it)
            }
            writeInt(mapItems.size)
            mapItems.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(propertyItems.size)
            propertyItems.forEach {
                it.writeToParcel(this, flags)
            }
            // View mode is stored by enum name and restored with valueOf, which throws if the name
            // is no longer a ViewMode constant.
            writeString(viewMode.name)
            writeParcelable(selectedProperty, flags)
            writeParcelable(offerClaimedEvent, flags)
            writeInt(claimedOffers.size)
            claimedOffers.forEach {
                // Each offer is written as a nullable parcelable; the read side applies !!, so a
                // null written here would throw on restore.
                writeParcelable(it, flags)
            }
            writeInt(if (inProgress) 1 else 0)
            writeParcelable(error, flags)
        }
    }

    class Creator : Parcelable.Creator<StoresViewState> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                StoresViewState(
                    selectedCategories = mutableSetOf<Int>().apply {
                            val size = readInt()
                            repeat(size) {
                                add(readInt())
                            }
                        },
                    mapItems = mutableListOf<MapItem>().apply {
                            val size = readInt()
                            repeat(size) {
                                // this@with is the Parcel; a plain this inside apply would be the
                                // list being built.
                                add(MapItem.CREATOR.createFromParcel(this@with))
                            }
                        },
                    propertyItems = mutableListOf<PropertyDetailsItem>().apply {
                            val size = readInt()
                            repeat(size) {
                                add(PropertyDetailsItem.CREATOR.createFromParcel(this@with))
                            }
                        },
                    viewMode = ViewMode.valueOf(readString()!!),
                    selectedProperty = readParcelable<ViewStateEvent<Property>>(StoresViewState::class.java.classLoader),
                    offerClaimedEvent = readParcelable<ViewStateUnitEvent>(StoresViewState::class.java.classLoader),
                    claimedOffers = mutableListOf<Offer>().apply {
                            val size = readInt()
                            repeat(size) {
                                add(readParcelable<Offer>(StoresViewState::class.java.classLoader)!!)
                            }
                        },
                    inProgress = readInt() != 0,
                    error = readParcelable<ViewStateErrorEvent>(StoresViewState::class.java.classLoader)
                )
            }

        override fun newArray(size: Int): Array<StoresViewState?> =
            arrayOfNulls(size)
    }
}
