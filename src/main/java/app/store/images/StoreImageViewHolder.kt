/*
 * Binds one three-image row into whichever of three layouts a subclass inflates, loading each
 * present image with Glide and clearing each missing one. Subclasses only inflate their layout and
 * expose its three ImageViews, while the base class does all loading and clearing through one
 * RequestManager. A successful load is reported through onPhotoLoadFinished. A failed load is
 * logged with its URL when the error is non-null and is not reported.
 */
package app.store.images

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.inflateView
import app.ui2.intoWithCallbacks
import app.ui2.logImageError
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import io.brarorix.pie.stores.databinding.ItemStoreImageType1Binding
import io.brarorix.pie.stores.databinding.ItemStoreImageType2Binding
import io.brarorix.pie.stores.databinding.ItemStoreImageType3Binding
import org.koin.core.component.KoinComponent
import res.LayoutResources

sealed class StoreImageViewHolder(
    itemView: View,
    private val onPhotoLoadFinished: () -> Unit
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * Created once per holder from the item view's context and reused for every load and clear in
     * that holder.
     */
    private val requestManager: RequestManager = Glide.with(itemView.context)

    protected abstract fun getImageView1(): ImageView
    protected abstract fun getImageView2(): ImageView
    protected abstract fun getImageView3(): ImageView

    /**
     * Each slot is handled on its own: a present image starts a load and a null one clears the
     * view, so a recycled holder does not keep a previous row's picture in a slot that is now
     * empty. For example, an item with only image2 null loads slots 1 and 3 and clears slot 2.
     */
    fun bind5(item: StoreImageItem) {
        item.image1?.let { loadImage(it.url, getImageView1()) } ?: clearImage(getImageView1())
        item.image2?.let { loadImage(it.url, getImageView2()) } ?: clearImage(getImageView2())
        item.image3?.let { loadImage(it.url, getImageView3()) } ?: clearImage(getImageView3())
    }

    /**
     * Cancels a load still in flight for this view, so it can't fill the slot later, then empties it.
     */
    private fun clearImage(imageView: ImageView) {
        requestManager.clear(imageView)
        imageView.setImageDrawable(null)
    }

    /**
     * centerCrop fills the view and crops the overflow. onSuccess runs once per loaded image, so a
     * row with three images can report three times. clearOnDetach ties the request to the view
     * being attached to its window.
     */
    private fun loadImage(imageUrl: String, imageView: ImageView) {
        requestManager
            .load(imageUrl)
            .centerCrop()
            .intoWithCallbacks(
                target = imageView,
                onSuccess = { onPhotoLoadFinished() },
                onError = {
                    if (it != null)
                        it.logImageError(imageUrl)
                }
            )
            .clearOnDetach()
    }

    /**
     * By default, inflates the type-1 layout into parent and passes that same view to the base
     * class as itemView.
     */
    class Type1ViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(LayoutResources.itemStoreImageType1),
        onPhotoLoadFinished: () -> Unit
    ) : StoreImageViewHolder(containerView, onPhotoLoadFinished) {
        /**
         * Binds the inflated container, so the three image views returned below belong to this
         * holder's itemView.
         */
        private val binding = ItemStoreImageType1Binding.bind(containerView)
        override fun getImageView1() = binding.itemStoreImageType1Image1
        override fun getImageView2() = binding.itemStoreImageType1Image2
        override fun getImageView3() = binding.itemStoreImageType1Image3
    }

    /**
     * Same wiring as Type1ViewHolder, using the type-2 layout and its image views.
     */
    class Type2ViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(LayoutResources.itemStoreImageType2),
        onPhotoLoadFinished: () -> Unit
    ) : StoreImageViewHolder(containerView, onPhotoLoadFinished) {
        private val binding = ItemStoreImageType2Binding.bind(containerView)
        override fun getImageView1() = binding.itemStoreImageType2Image1
        override fun getImageView2() = binding.itemStoreImageType2Image2
        override fun getImageView3() = binding.itemStoreImageType2Image3
    }

    /**
     * Same wiring as Type1ViewHolder, using the type-3 layout and its image views.
     */
    class Type3ViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(LayoutResources.itemStoreImageType3),
        onPhotoLoadFinished: () -> Unit
    ) : StoreImageViewHolder(containerView, onPhotoLoadFinished) {
        private val binding = ItemStoreImageType3Binding.bind(containerView)
        override fun getImageView1() = binding.itemStoreImageType3Image1
        override fun getImageView2() = binding.itemStoreImageType3Image2
        override fun getImageView3() = binding.itemStoreImageType3Image3
    }
}
