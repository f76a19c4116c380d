/*
 * A horizontal strip of photos shown through PhotoAdapter, with an optional label set from an XML
 * attribute and an upload control that opens a photo picker. configureUpload shows either the
 * button or the icon, attaches the picker action and resizes the strip to fit. Picked photos are
 * passed to the caller and are not added to the strip here; the caller shows them with setPhotos.
 * setEnabled passes the enabled state on to the child controls.
 */
package io.brarorix.pie.proofs.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.dpToPx
import app.ui2.layoutInflater
import app.ui2.withStyledAttributes
import io.brarorix.pie.proofs.databinding.ViewPhotosPreviewBinding
import app.model2.PhotoSource
import photo.PhotoAdapter
import app.binding.lambdaProperty as lazyDelegate
import app.binding.visibilityProperty
import io.brarorix.pie.R
import app.ui.support.PhotoPicker

class PhotosPreviewView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewPhotosPreviewBinding.inflate(layoutInflater, this)
    private var isLabelVisible by lazyDelegate { binding.labelTop.visibilityProperty(View.GONE) }
    private val photosAdapter = PhotoAdapter()

    init {
        // The label is shown only when the labelText attribute is set, and its text is taken from
        // that attribute.
        withStyledAttributes(attrs, R.styleable.PhotosPreviewView) {
            val topLabelText = getString(R.styleable.PhotosPreviewView_labelText)
            if (topLabelText != null) {
                isLabelVisible = true
                binding.labelTop.text = topLabelText
            } else {
                isLabelVisible = false
            }
        }

        binding.photosRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.photosRecycler.adapter = photosAdapter
    }

    /**
     * An adapter with zero items gives false.
     */
    fun hasPhotos() = photosAdapter.itemCount > 0

    fun setOnPhotoClickListener(onPhotoClicked: (Int, List<PhotoSource>) -> Unit) {
        photosAdapter.setOnItemClicked(onPhotoClicked)
    }

    fun configureUpload(
        imageSelectionHandler: PhotoPicker,
        uploadUiMode: UploadUiMode,
        onPhotoSelected: (PhotoSource) -> Unit,
        backgroundPhotos: Boolean = true
    ) {
        // With backgroundPhotos false, both controls are hidden, no click listener is set and the
        // strip keeps its layout.
        if (!backgroundPhotos) {
            binding.apply {
                uploadIcon.visibility = GONE
                uploadButton.visibility = GONE
            }
        } else {
            // Only the chosen control is made visible. The other keeps whatever visibility the
            // layout gives it.
            val uploadUi = when (uploadUiMode) {
                UploadUiMode.BUTTON -> binding.uploadButton
                UploadUiMode.ICON -> binding.uploadIcon
            }

            uploadUi.isVisible = true
            uploadUi.setOnClickListener {
                val photoPickerTitle = context.getString(R.string.photo_picker_title)
                // The selected URI is passed on as PhotoUri, and the strip is not updated.
                imageSelectionHandler.openPhotoPicker(photoPickerTitle) { uri ->
                    onPhotoSelected(PhotoSource.PhotoUri(uri))
                }
            }

            binding.photosRecycler.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // BUTTON mode uses a 24 dp top margin and a 64 dp height. ICON mode uses
                // DEFAULT_MARGIN (8 dp) and a 40 dp height.
                topMargin = context.dpToPx(if (uploadUiMode == UploadUiMode.BUTTON) 24 else DEFAULT_MARGIN)
                height = context.dpToPx(if (uploadUiMode == UploadUiMode.BUTTON) 64 else 40)
            }
        }
    }

    fun setPhotos(photos: List<PhotoSource>) {
        // The strip scrolls back to its start before the list is replaced, so the first new photo
        // is in view.
        binding.photosRecycler.scrollToPosition(0)
        photosAdapter.setPhotos(photos)
    }

    override fun setEnabled(enabled: Boolean) {
        // ViewGroup.setEnabled does not pass the state to children, so the upload controls and the
        // strip are set here one by one.
        super.setEnabled(enabled)
        binding.apply {
            uploadButton.isEnabled = enabled
            uploadIcon.isEnabled = enabled
            photosRecycler.isEnabled = enabled
        }
    }

    enum class UploadUiMode {
        BUTTON,
        ICON
    }

    companion object {
        /**
         * Top margin in dp for the strip in ICON mode.
         */
        const val DEFAULT_MARGIN = 8
    }
}
