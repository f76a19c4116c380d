/*
 * Shows a horizontally scrolling row of photos inside an inflated item layout. Each setPhotos call
 * builds a fresh PhotoAdapter with the given click callback and replaces the list's layout manager
 * and adapter.
 */
package io.brarorix.pie.refund.ui.refund_review.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.PhotoSource
import app.ui2.layoutInflater
import io.brarorix.pie.refund.databinding.ViewRefundReviewImageItemBinding
import photo.PhotoAdapter

class RefundReviewImageItemView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val binding = ViewRefundReviewImageItemBinding.inflate(layoutInflater, this, true)

    fun setPhotos(photos: List<PhotoSource>?, onPhotoPreviewClickAction: (Int, List<PhotoSource>) -> Unit) {

        val adapter = PhotoAdapter(onPhotoPreviewClickAction)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        // A null list leaves the new adapter with no photos set.
        photos?.let { adapter.setPhotos(it) }
    }
}
