/*
 * Renders a list of title and text pairs as stacked sub-rows inside an inflated item layout, and
 * rebuilds them on every setSubItems call.
 */
package io.brarorix.pie.refund.ui.refund_review.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui2.layoutInflater
import io.brarorix.pie.refund.databinding.ViewRefundReviewTextItemBinding
import io.brarorix.pie.refund.databinding.ViewRefundReviewTextSubItemBinding

class RefundReviewTextItemView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * The two-argument inflate, which view binding generates for layouts rooted in merge, puts the
     * children straight into this LinearLayout, so orientation and size are set in code below.
     */
    val binding = ViewRefundReviewTextItemBinding.inflate(layoutInflater, this)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setSubItems(subItems: List<Pair<String, String?>>) {
        binding.subItemsContainer.removeAllViews()

        // A pair whose text is null gets no row, so [("A","1"),("B",null)] yields a single row
        // titled A.
        subItems.forEach { pair ->
            pair.second?.let { subText ->
                val subBinding =
                    ViewRefundReviewTextSubItemBinding.inflate(layoutInflater, binding.subItemsContainer, true)
                subBinding.subTitle.text = pair.first
                subBinding.subText.text = subText
            }
        }
    }
}
