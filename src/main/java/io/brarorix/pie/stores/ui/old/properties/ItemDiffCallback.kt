/*
 * Tells DiffUtil how to compare property list rows: no pair of rows is ever reported as the same
 * item, while contents match for any two headers, any two claimed-offer rows, or two property rows
 * with equal ids.
 */
package io.brarorix.pie.stores.ui.old.properties

import androidx.recyclerview.widget.DiffUtil
import io.brarorix.pie.stores.ui.old.properties.PropertyListItem.ClaimedOffersItem
import io.brarorix.pie.stores.ui.old.properties.PropertyListItem.HeaderItem
import io.brarorix.pie.stores.ui.old.properties.PropertyListItem.PropertyDetailsItem

internal class ItemDiffCallback : DiffUtil.ItemCallback<PropertyListItem>() {

    override fun areItemsTheSame(oldItem: PropertyListItem, newItem: PropertyListItem): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: PropertyListItem, newItem: PropertyListItem): Boolean {
        return when {
            oldItem is HeaderItem && newItem is HeaderItem -> true
            oldItem is ClaimedOffersItem && newItem is ClaimedOffersItem -> true
            // Only the property id is compared, so a change in distance or other property fields
            // still counts as equal contents.
            oldItem is PropertyDetailsItem && newItem is PropertyDetailsItem -> {
                oldItem.property.id == newItem.property.id
            }
            else -> false
        }
    }
}
