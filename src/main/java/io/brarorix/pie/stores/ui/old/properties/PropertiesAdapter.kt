/*
 * Feeds a RecyclerView with PropertyListItem rows and maps each item's viewType value to one of
 * four PropertyViewHolder kinds. getItemViewType reads the type from the item, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder casts the item back to the class
 * that holder expects, then passes it the shared claimed-offers adapter or the property click
 * callback. Diffing goes through ListAdapter with ItemDiffCallback, so data arrives through
 * submitList.
 */
package io.brarorix.pie.stores.ui.old.properties

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import property.model.Property
import app.offer.OfferAdapter
import app.store.images.StoreItemType

class PropertiesAdapter(
    private val claimedOffersAdapter: OfferAdapter,
    private val onPropertyClicked: (Property) -> Unit
) : ListAdapter<PropertyListItem, PropertyViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder {
        return if (viewType == StoreItemType.HEADER.value) {
            PropertyViewHolder.EmptyViewHolder(parent)
        } else if (viewType == StoreItemType.CLAIMED_OFFERS.value) {
            PropertyViewHolder.ClaimedOffersViewHolder(parent)
        } else if (viewType == StoreItemType.PROPERTY.value) {
            PropertyViewHolder.PropertyDetailsViewHolder(parent)
        } else if (viewType == StoreItemType.PROPERTY_WITH_OFFERS.value) {
            PropertyViewHolder.PropertyWithOfferViewHolder(parent)
        } else {
            // Any viewType other than the four StoreItemType values checked above ends here, so
            // adding an item type also needs a holder branch here.
            throw Exception("Unsupported store property view holder type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.value
    }

    override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
        // Each cast assumes the item at this position has the class that matches its viewType, and
        // a mismatch throws ClassCastException. Both property holders take a PropertyDetailsItem.
        when (holder) {
            is PropertyViewHolder.EmptyViewHolder -> {}

            is PropertyViewHolder.ClaimedOffersViewHolder -> holder.bind(
                getItem(position) as PropertyListItem.ClaimedOffersItem,
                claimedOffersAdapter
            )

            is PropertyViewHolder.PropertyDetailsViewHolder -> holder.bind(
                getItem(position) as PropertyListItem.PropertyDetailsItem,
                onPropertyClicked
            )

            is PropertyViewHolder.PropertyWithOfferViewHolder -> holder.bind(
                getItem(position) as PropertyListItem.PropertyDetailsItem,
                onPropertyClicked
            )
        }
    }

}
