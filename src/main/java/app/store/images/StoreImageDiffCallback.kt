/*
 * Tells ListAdapter which rows are the same and which changed, by comparing StoreImageItem values.
 */
package app.store.images

import androidx.recyclerview.widget.DiffUtil

internal class StoreImageDiffCallback : DiffUtil.ItemCallback<StoreImageItem>() {

    /**
     * Data-class equality, so all three image slots must match for the row to count as the same
     * item.
     */
    override fun areItemsTheSame(oldItem: StoreImageItem, newItem: StoreImageItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: StoreImageItem, newItem: StoreImageItem): Boolean =
        oldItem.image1 == newItem.image1 &&
                oldItem.image2 == newItem.image2 &&
                oldItem.image3 == newItem.image3
}
