/*
 * Adapter delegate for ImageSection items in a section list. accepts chooses the items,
 * createViewHolder wraps a full-width RefundReviewImageItemView in a holder, and bind passes the
 * title and photos to it. An edit click reports the section's step, and the photo preview callback
 * is forwarded unchanged.
 */
package refund.review.delegates

import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.ItemViewAdapter
import app.model2.PhotoSource
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.refund.ui.refund_review.custom.RefundReviewImageItemView
import sectionlist.SectionItem
import sectionlist.SectionViewHolder

internal class RefundPhotoItemDelegate(
    private val onEditClickListener: (Step) -> Unit,
    private val onPhotoPreviewClickAction: (Int, List<PhotoSource>) -> Unit
) : ItemViewAdapter<SectionItem, SectionViewHolder> {

    /**
     * Requires a non-null parent. The params give the view the parent's width and a height that
     * wraps its content.
     */
    override fun createViewHolder(parent: ViewGroup?): SectionViewHolder.PhotoSectionViewHolder {
        return RefundReviewImageItemView(parent!!.context)
            .also { it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            .let { SectionViewHolder.PhotoSectionViewHolder(it) }
    }

    override fun bind(holder: SectionViewHolder, item: SectionItem) {
        // Both casts rely on accepts having matched an ImageSection and on the holder coming from
        // this delegate; otherwise they throw ClassCastException.
        with(holder as SectionViewHolder.PhotoSectionViewHolder) {
            val section = item as SectionItem.ImageSection
            holder.bind(
                section.title,
                section.photos,
                onEditClickAction = { onEditClickListener(section.step) },
                onPhotoPreviewClickAction = onPhotoPreviewClickAction
            )
        }
    }

    override fun accepts(item: SectionItem): Boolean {
        return item is SectionItem.ImageSection
    }
}
