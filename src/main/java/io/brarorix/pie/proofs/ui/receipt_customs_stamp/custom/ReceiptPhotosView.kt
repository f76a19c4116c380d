/*
 * Stacks two photo slot rows, one for the receipt and one for the customs stamp, and forwards
 * click callbacks and photo lists to the matching row. setMode decides whether the customs stamp
 * row and its divider appear, and it never changes the receipt row.
 */
package io.brarorix.pie.proofs.ui.receipt_customs_stamp.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import io.brarorix.pie.proofs.databinding.ViewReceiptPhotosBinding
import app.model2.PhotoSource
import app.ui2.layoutInflater

class ReceiptPhotosView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * RECEIPT_ONLY hides the customs stamp row and its divider; RECEIPT_AND_CUSTOMS_STAMP shows
     * both.
     */
    enum class Mode {
        RECEIPT_ONLY, RECEIPT_AND_CUSTOMS_STAMP
    }

    private val binding = ViewReceiptPhotosBinding.inflate(layoutInflater, this)

    init {
        orientation = VERTICAL
    }

    fun setButtonCallbacks(
        onReceiptButtonClick: () -> Unit,
        onReceiptPreviewClick: () -> Unit,
        onCustomsStampButtonClick: () -> Unit,
        onCustomsStampPreviewClick: () -> Unit
    ) {
        binding.receiptPhotoPreview.setClickListeners(onReceiptButtonClick, onReceiptPreviewClick)
        binding.customsStampPhotoPreview.setClickListeners(
            onCustomsStampButtonClick,
            onCustomsStampPreviewClick
        )
    }

    /**
     * Photos set while the customs stamp row is hidden are still bound, so they appear as soon as
     * the mode turns the row on.
     */
    fun setCustomsStampPhotos(photoObjects: List<PhotoSource>, isRejected: Boolean) {
        binding.customsStampPhotoPreview.bindPhotos(photoObjects, isRejected)
    }

    fun setReceiptPhotos(photoObjects: List<PhotoSource>, isRejected: Boolean) {
        binding.receiptPhotoPreview.bindPhotos(photoObjects, isRejected)
    }

    fun setMode(mode: Mode) {
        val isCustomsStampOn = mode == Mode.RECEIPT_AND_CUSTOMS_STAMP
        binding.customsStampPhotoPreview.isVisible = isCustomsStampOn
        binding.customsStampPhotoDivider.isVisible = isCustomsStampOn
    }
}
