/*
 * Shows a list of photo sources, each with a progress indicator and a 1-based "position / count"
 * label. Each holder inflates the item layout and loads its photo through Glide. When a load's
 * callback runs, the holder hides the progress indicator and calls back, and the adapter forwards
 * that call to its onImageLoaded property. ZoomDiffCallback never matches two items, so every list
 * submission replaces all items.
 */
package app.photopreview

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model2.PhotoSource
import app.ui2.inflateView
import app.ui2.intoWithCallbacks
import app.ui2.loadPhoto
import com.bumptech.glide.Glide
import io.brarorix.pie.common.core.databinding.ItemPhotoPreviewDialogBinding
import previewresources.Layout2

class PhotoPreviewAdapter : ListAdapter<PhotoSource, PhotoPreviewAdapter.PhotoViewHolder>(ZoomDiffCallback()) {
  /**
   * The bind lambda reads this property at call time, so reassigning it also affects holders that
   * are already bound.
   */
  var onImageLoaded: () -> Unit = {}
  
  class PhotoViewHolder(
    parent: ViewGroup,
    val containerView: View = parent.inflateView(Layout2.item_photo_preview_dialog)
  ) : RecyclerView.ViewHolder(containerView) {
    
    @SuppressLint("SetTextI18n")
    fun bind(photoSource: PhotoSource, position: Int, photoCount: Int, onImageLoaded: () -> Unit) {
      with(binding) {
        progressIndicator.visibility = View.VISIBLE
        
        // View.post delays the load until the view is attached and the pending main-thread work
        // has run.
        pictureView.post {
          loadImageInto(photoSource, onImageLoaded)
        }
        
        // position arrives already 1-based from onBindViewHolder, so the first of 5 photos shows
        // "1 / 5".
        currentItemPosition.text = "$position / $photoCount"
      }
    }
    
    private val binding: ItemPhotoPreviewDialogBinding = ItemPhotoPreviewDialogBinding.bind(containerView)
    private val requestManager = Glide.with(containerView)
    
    private fun loadImageInto(photoSource: PhotoSource, onImageLoaded: () -> Unit) {
      val glideRequest = requestManager.loadPhoto(photoSource)
      glideRequest.intoWithCallbacks(binding.pictureView, {
        binding.progressIndicator.visibility = View.GONE
        onImageLoaded()
      })
    }
  }
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder = PhotoViewHolder(parent)
  
  override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
    val photoSource = getItem(position)
    holder.bind(photoSource, position + 1, itemCount) {
      onImageLoaded.invoke()
    }
  }
}
