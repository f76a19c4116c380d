/*
 * Collapsible panel of four regulation texts, each loaded from an HTML resource at construction.
 * Tapping the header flips the inherited flag first and then calls expand or collapse to match it,
 * so the flag and the views stay in step.
 */
package io.brarorix.pie.refund.ui.refund_review.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui2.layoutInflater
import app.ui2.setHtmlResource
import io.brarorix.pie.refund.databinding.ViewRefundReviewRegulationBinding
import res.ResIds

class RefundReviewRegulationView(context: Context, attrs: AttributeSet) : ExpandableLayout(context, attrs) {

    private val binding = ViewRefundReviewRegulationBinding.inflate(layoutInflater, this, true)

    override val toggleIcon: ImageView
        get() = binding.toggleIcon

    override val header: LinearLayout
        get() = binding.header

    override val contentContainer: LinearLayout
        get() = binding.contentContainer

    init {
        // The inherited flag is still false here, so the panel starts collapsed until a restored
        // state says otherwise.
        binding.contentContainer.isVisible = isExpanded()
        binding.header.setOnClickListener(this@RefundReviewRegulationView::onHeaderClick)

        binding.regulations1.setHtmlResource(ResIds.multiple_refund_regulations_1)
        binding.regulations2.setHtmlResource(ResIds.multiple_refund_regulations_2)
        binding.regulations3.setHtmlResource(ResIds.multiple_refund_regulations_3)
        binding.regulations4.setHtmlResource(ResIds.multiple_refund_regulations_4)
    }

    private fun onHeaderClick(view: View) {
        // The flag must change before the check below, which reads the new value.
        setExpanded(!isExpanded())

        if (isExpanded()) {
            expand()
        } else {
            collapse()
        }
    }
}
