/*
 * Adapter delegate for TextSection items in a section list. It creates a holder around a
 * RefundReviewTextItemView and binds the title, description and sub-items. An edit click reports
 * the section's step.
 */
package refund.review.delegates

import android.view.ViewGroup
import app.binding.ItemViewAdapter
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.refund.ui.refund_review.custom.RefundReviewTextItemView
import sectionlist.SectionItem
import sectionlist.SectionViewHolder

internal class RefundItemDelegate(
    private val onEditClickListener: (Step) -> Unit,
): ItemViewAdapter<SectionItem, SectionViewHolder> {
    /**
     * Requires a non-null parent for its context. No layout params are set here.
     */
    override fun createViewHolder(parent: ViewGroup?): SectionViewHolder.TextSectionViewHolder {
        return RefundReviewTextItemView(parent!!.context)
            .let { SectionViewHolder.TextSectionViewHolder(it) }
    }

    override fun bind(holder: SectionViewHolder, item: SectionItem) {
        with(holder as SectionViewHolder.TextSectionViewHolder) {
            // This cast throws for any item that is not a TextSection. After it succeeds, item is
            // smart-cast for the lines below.
            item as SectionItem.TextSection
            holder.bind(
                item.title,
                item.description,
                item.subItems,
                onEditClickAction = { onEditClickListener(item.step) }
            )
        }
    }

    override fun accepts(item: SectionItem): Boolean {
        return item is SectionItem.TextSection
    }
}
