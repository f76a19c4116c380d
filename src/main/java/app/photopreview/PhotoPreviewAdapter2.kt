/*
 * Turns a list of photo sources into full-screen pages, each showing a progress indicator until
 * its photo is loaded into the picture view through Glide. Binding shows the indicator, then posts
 * the load to the picture view with a callback that hides the indicator again.
 */
package app.photopreview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model2.PhotoSource
import app.theme.Layout2
import app.ui2.inflateView
import app.ui2.intoWithCallbacks
import app.ui2.loadPhoto
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import io.brarorix.pie.common.core.databinding.ItemPhotoPreviewFullscreenDialogBinding

class PhotoPreviewAdapter2 :
    ListAdapter<PhotoSource, PhotoPreviewAdapter2.PhotoViewHolder>(ZoomDiffCallback()) {

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bindItem(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(parent)
    }

    /**
     * The item view is inflated from the parent by default, so onCreateViewHolder only needs to
     * pass the parent.
     */
    class PhotoViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(Layout2.item_photo_preview_fullscreen_dialog)
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding = ItemPhotoPreviewFullscreenDialogBinding.bind(containerView)

        /**
         * Glide.with(view) ties this holder's requests to the lifecycle of the screen hosting the
         * view.
         */
        private val requestManager: RequestManager = Glide.with(containerView)

        fun bindItem(item: PhotoSource) = with(binding) {
            // Shown again on every bind, because a recycled holder may still have it hidden from
            // the previous photo.
            progressIndicator.visibility = View.VISIBLE

            // The load is deferred through post onto the view's message queue instead of starting
            // inside the bind call.
            pictureView.post {
                val request = requestManager.loadPhoto(item)
                request.intoWithCallbacks(
                    binding.pictureView,
                    ProgressHideAction(this)
                )
            }
        }

        /**
         * Keeps the item binding so that, when invoked, the callback can reach the progress
         * indicator.
         */
        private class ProgressHideAction(private val binding: ItemPhotoPreviewFullscreenDialogBinding) :
            () -> Unit {
            override fun invoke() {
                binding.progressIndicator.visibility = View.GONE
            }
        }
    }
}
