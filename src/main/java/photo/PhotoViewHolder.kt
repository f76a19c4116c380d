/*
 * Inflates item_photo for one row, loads its PhotoSource into a centre-cropped image view with
 * Glide and forwards clicks with the bound position. The image view's tag holds the resolved path
 * of the last photo loaded. bindPhoto compares against that tag to decide whether to reuse the
 * shown image.
 */
package photo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.PhotoSource
import app.proof.navigation.R
import app.ui2.inflateView
import app.ui2.loadPhoto
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import io.brarorix.pie.proofs.databinding.ItemPhotoBinding

class PhotoViewHolder(
    parent: ViewGroup,
    val containerView: View = parent.inflateView(
        layout = R.layout.item_photo
    )
) : RecyclerView.ViewHolder(containerView) {

    private val binding: ItemPhotoBinding
    private val glide: RequestManager

    init {
        binding = ItemPhotoBinding.bind(containerView)
        glide = Glide.with(containerView)
    }

    fun bind(photo: PhotoSource, position: Int, listener: ((Int) -> Unit)?) {
        bindPhoto(photo = photo)
        // The position is captured at bind time, so a click reports the index from the most recent
        // bind.
        containerView.setOnClickListener { listener?.invoke(position) }
    }

    private fun bindPhoto(photo: PhotoSource) {
        val key = photo.resolvePath()
        var request = glide.loadPhoto(
            photoObject = photo
        )
        // Keep showing the current image while the same photo is reloaded
        val previous = binding.pictureView.drawable
        // A recycled row that holds another path fails the tag check, so it gets no stale
        // placeholder.
        val cached = previous != null && binding.pictureView.tag == key
        if (cached) {
            request = request.placeholder(previous)
        }
        request.centerCrop().into(binding.pictureView)
        binding.pictureView.tag = key
    }
}
