/*
 * Adapter delegate for TextWithImageSection items in a section list. accepts chooses the items,
 * createViewHolder wraps a new RefundReviewTextWithImageItemView in a holder, and bind fills it.
 * An edit click reports the bound section's step, and photo preview clicks are forwarded
 * unchanged.
 */
package refund.review.delegates

import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.ItemViewAdapter
import app.model2.PhotoSource
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.refund.ui.refund_review.custom.RefundReviewTextWithImageItemView
import sectionlist.SectionItem
import sectionlist.SectionViewHolder

internal class RefundDetailsItemDelegate(
    private val onEditClickListener: (Step) -> Unit,
    private val onPhotoPreviewClickAction: (Int, List<PhotoSource>) -> Unit
) : ItemViewAdapter<SectionItem, SectionViewHolder> {

    /**
     * Requires a non-null parent, since !! throws otherwise. The layout params make the view as
     * wide as the parent and as tall as its content.
     */
    override fun createViewHolder(parent: ViewGroup?): SectionViewHolder.TextWithImageSectionViewHolder {
        return RefundReviewTextWithImageItemView(parent!!.context)
            .also { it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            .let { SectionViewHolder.TextWithImageSectionViewHolder(it) }
    }

    override fun bind(holder: SectionViewHolder, item: SectionItem) {
        // Both casts assume that accepts returned true for this item and that the holder came from
        // this delegate's createViewHolder; any other pairing throws ClassCastException.
        with(holder as SectionViewHolder.TextWithImageSectionViewHolder) {
            val section = item as SectionItem.TextWithImageSection
            holder.bind(
                section.title,
                section.description,
                section.subItems,
                section.photos,
                onEditClickAction = { onEditClickListener(section.step) },
                onPhotoPreviewClickAction = onPhotoPreviewClickAction
            )
        }
    }

    override fun accepts(item: SectionItem): Boolean {
        return item is SectionItem.TextWithImageSection
    }
}
