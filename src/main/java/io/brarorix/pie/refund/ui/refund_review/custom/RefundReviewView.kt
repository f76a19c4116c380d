/*
 * Collapsible panel whose content is a vertical RecyclerView of sections. Header taps flip the
 * inherited flag and then expand or collapse to match it. setupSections must run first to install
 * the DelegateAdapter, because updateSections reaches the list only through that adapter.
 */
package io.brarorix.pie.refund.ui.refund_review.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.layoutInflater
import io.brarorix.pie.refund.databinding.ViewRefundReviewBinding
import sectionlist.DelegateAdapter
import sectionlist.SectionItem

class RefundReviewView(context: Context, attrs: AttributeSet) : ExpandableLayout(context, attrs) {

    private val binding = ViewRefundReviewBinding.inflate(layoutInflater, this, true)

    override val toggleIcon: ImageView
        get() = binding.toggleIcon

    override val header: LinearLayout
        get() = binding.header

    override val contentContainer: FrameLayout
        get() = binding.contentContainer

    init {
        // Starts collapsed, since the inherited flag is still false during construction.
        binding.contentContainer.isVisible = isExpanded()
        binding.header.setOnClickListener(this@RefundReviewView::onHeaderClick)
    }

    private fun onHeaderClick(view: View) {
        setExpanded(!isExpanded())

        if (isExpanded()) {
            expand()
        } else {
            collapse()
        }
    }

    fun setupSections(viewAdapter: DelegateAdapter): RecyclerView {
        return binding.sections.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = viewAdapter
        }
    }

    /**
     * If the adapter is missing or is not a DelegateAdapter, the cast yields null and the items
     * are dropped without error, so calling this before setupSections does nothing.
     */
    fun updateSections(items: List<SectionItem>) {
        (binding.sections.adapter as? DelegateAdapter)?.submitList(items)
    }
}
