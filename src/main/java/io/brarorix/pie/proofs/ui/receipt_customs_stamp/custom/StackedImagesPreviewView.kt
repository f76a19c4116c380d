/*
 * Shows up to two photos as a thumbnail: a single photo fills one image, and two or more show the
 * last two stacked. Each load goes through Glide with one shared progress indicator. Each image
 * view's tag records the path it last requested, so reloading the same path keeps the old picture
 * as a placeholder.
 */
package io.brarorix.pie.proofs.ui.receipt_customs_stamp.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import io.brarorix.pie.proofs.databinding.ViewStackedImagesPreviewBinding
import app.model2.PhotoSource
import org.koin.core.component.KoinComponent
import app.ui2.intoWithCallbacks
import app.ui2.layoutInflater
import app.ui2.loadPhoto
import app.ui2.logImageError

class StackedImagesPreviewView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), KoinComponent {

    private val binding = ViewStackedImagesPreviewBinding.inflate(layoutInflater, this)

    init {
        with(binding) {
            // Clips each image to its view outline, so the images follow the shape of their
            // background.
            singleImage.clipToOutline = true
            bottomImage.clipToOutline = true
            topImage.clipToOutline = true
        }
    }

    private fun loadImage(photo: PhotoSource, view: ImageView, onError: () -> Unit) {
        val imagePath = photo.resolvePath()

        Glide.with(context).loadPhoto(photo)
            .let { request ->
                if (view.drawable != null) {
                    // The current drawable stays as placeholder while the same image reloads
                    if (view.tag == imagePath) {
                        request.placeholder(view.drawable)
                            .also { binding.progressIndicator.visibility = GONE }
                    } else request
                } else request
            }
            .intoWithCallbacks(
                view,
                { binding.progressIndicator.visibility = GONE },
                { e ->
                    binding.progressIndicator.visibility = GONE
                    // The error is logged with the path, then onError lets the caller switch to
                    // its empty state.
                    e?.let { e.logImageError(imagePath ?: "") }
                    onError()
                }
            )
        // The tag is set after the request is built, so the next call compares against this path.
        view.tag = imagePath
    }

    fun setPhotos(photoObjects: List<PhotoSource>, onError: () -> Unit) {
        // An empty list returns early and leaves the previous images and visibility as they were.
        if (photoObjects.isEmpty()) {
            return
        }

        when {
            photoObjects.size == 1 -> {
                binding.singleImage.visibility = VISIBLE
                binding.bottomImage.visibility = GONE
                binding.topImage.visibility = GONE

                binding.progressIndicator.visibility = VISIBLE
                loadImage(photoObjects[0], binding.singleImage, onError)
            }

            else -> {
                binding.singleImage.visibility = GONE
                binding.bottomImage.visibility = VISIBLE
                binding.topImage.visibility = VISIBLE

                // The indicator is shared, so whichever load finishes first hides it for both
                // images.
                binding.progressIndicator.visibility = VISIBLE
                // Only the last two photos are used. With 4 photos, endIndex is 3, so photo 3 goes
                // on top and photo 2 below, and the rest are not shown.
                val endIndex = photoObjects.size - 1
                loadImage(photoObjects[endIndex], binding.topImage, onError)
                loadImage(photoObjects[endIndex - 1], binding.bottomImage, onError)
            }
        }
    }
}
