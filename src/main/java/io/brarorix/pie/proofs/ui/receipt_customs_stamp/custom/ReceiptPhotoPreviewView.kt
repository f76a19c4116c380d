/*
 * Draws one photo slot row with a label, a camera icon for the empty state, a rejected icon and a
 * stacked thumbnail preview. bindPhotos chooses which of these shows, and a failed thumbnail load
 * falls back to the empty state.
 */
package io.brarorix.pie.proofs.ui.receipt_customs_stamp.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import io.brarorix.pie.proofs.databinding.ViewReceiptPhotoPreviewBinding
import app.model2.PhotoSource
import proofs.R
import app.ui2.layoutInflater
import app.ui2.withStyledAttributes

class ReceiptPhotoPreviewView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = ViewReceiptPhotoPreviewBinding.inflate(layoutInflater, this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The label comes from the styled attribute; when it is absent, the text set in the layout
        // stays.
        withStyledAttributes(attrs, R.styleable.ReceiptPhotoPreviewView) { val styledAttributes = this
            val label = styledAttributes.getString(R.styleable.ReceiptPhotoPreviewView_label)
            if (label != null) {
                binding.label.text = label
            }
        }
    }

    fun setClickListeners(onPhotoTakeClick: () -> Unit, onPreviewClick: () -> Unit) {
        // A click anywhere on the row takes a photo, except on the preview, which has its own
        // listener.
        setOnClickListener { onPhotoTakeClick() }
        binding.imagesPreview.setOnClickListener { onPreviewClick() }
    }

    fun bindPhotos(photoObjects: List<PhotoSource>, isRejected: Boolean) {
        when {
            // An empty list shows only the camera icon, whatever isRejected says.
            photoObjects.isEmpty() -> showEmptyState()

            else -> {
                binding.cameraIcon.visibility = View.GONE
                binding.rejectedIcon.isVisible = isRejected
                binding.imagesPreview.isVisible = !isRejected
                // Rejected photos are never loaded; only the rejected icon is shown in their
                // place.
                if (!isRejected) {
                    binding.imagesPreview.setPhotos(photoObjects, onError = { showEmptyState() })
                }
            }
        }
    }

    private fun showEmptyState() {
        binding.cameraIcon.visibility = View.VISIBLE
        binding.rejectedIcon.visibility = View.GONE
        binding.imagesPreview.visibility = View.GONE
    }
}
