/*
 * Shows a list of three-image rows in a RecyclerView, choosing one of three layouts from each
 * row's position and forwarding every finished photo load to one adapter-level callback.
 * ListAdapter compares submitted lists with StoreImageDiffCallback, onCreateViewHolder turns the
 * view type into the matching holder class, and onBindViewHolder hands that position's item to the
 * holder's bind5.
 */
package app.store.images

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.store.images.StoreImageViewHolder.Type1ViewHolder
import app.store.images.StoreImageViewHolder.Type2ViewHolder
import app.store.images.StoreImageViewHolder.Type3ViewHolder

class StoreImageAdapter : ListAdapter<StoreImageItem, StoreImageViewHolder>(StoreImageDiffCallback()) {

    /**
     * Called once for each successful image load in any holder; does nothing until reassigned.
     */
    var onPhotoLoadFinished: () -> Unit = {}

    // Rows cycle through the layouts in the order 1, 2, 3, 2
    override fun getItemViewType(position: Int): Int =
        when (position % 4) {
            // For example, position 5 gives 5 % 4 = 1, so view type 2.
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 2
            else -> throw Exception("Should not happen")
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreImageViewHolder =
        when (viewType) {
            // The lambda reads the property when it runs, so reassigning onPhotoLoadFinished later
            // still reaches holders created earlier.
            1 -> Type1ViewHolder(parent, onPhotoLoadFinished = { onPhotoLoadFinished() })
            2 -> Type2ViewHolder(parent, onPhotoLoadFinished = { onPhotoLoadFinished() })
            3 -> Type3ViewHolder(parent, onPhotoLoadFinished = { onPhotoLoadFinished() })
            else -> throw Exception("Unsupported store image item type")
        }

    override fun onBindViewHolder(holder: StoreImageViewHolder, position: Int) {
        // Each branch casts to its concrete holder type, and all three call the same inherited
        // bind5.
        when (holder) {
            is Type1ViewHolder -> holder.bind5(getItem(position))
            is Type2ViewHolder -> holder.bind5(getItem(position))
            is Type3ViewHolder -> holder.bind5(getItem(position))
        }
    }

    companion object
}
