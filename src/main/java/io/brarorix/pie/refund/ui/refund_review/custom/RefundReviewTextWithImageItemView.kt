/*
 * Combines the sub-row list of RefundReviewTextItemView with a horizontal photo strip in one item
 * layout. bind clears and rebuilds the rows, skipping pairs with null text. It then installs a new
 * PhotoAdapter with the click callback and hands it the photos.
 */
package io.brarorix.pie.refund.ui.refund_review.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.PhotoSource
import app.ui2.layoutInflater
import io.brarorix.pie.refund.databinding.ViewRefundReviewTextSubItemBinding
import io.brarorix.pie.refund.databinding.ViewRefundReviewTextWithImageItemBinding
import photo.PhotoAdapter

class RefundReviewTextWithImageItemView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * This uses the same two-argument merge inflate as the text item, which is why orientation and
     * size are set in init.
     */
    val binding = ViewRefundReviewTextWithImageItemBinding.inflate(layoutInflater, this)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun bind(
        subItems: List<Pair<String, String?>>,
        photos: List<PhotoSource>?,
        onPhotoPreviewClickAction: (Int, List<PhotoSource>) -> Unit
    ): Unit? {
        binding.subItemsContainer.removeAllViews()

        subItems.forEach { pair ->
            pair.second?.let { subText ->
                val subBinding =
                    ViewRefundReviewTextSubItemBinding.inflate(layoutInflater, binding.subItemsContainer, true)
                subBinding.subTitle.text = pair.first
                subBinding.subText.text = subText
            }
        }

        val adapter = PhotoAdapter(onPhotoPreviewClickAction)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        // Returns null when photos is null and otherwise the Unit result of setPhotos; in the null
        // case the adapter stays empty.
        return photos?.let { adapter.setPhotos(it) }
    }
}
