/*
 * Holds one ViewHolder per row kind, each wrapping its own custom item view. A bind call copies
 * the title, an optional description, sub-items or photos, and click actions into that view. The
 * sealed base gives DelegateAdapter one holder type for every row.
 */
package sectionlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.brarorix.pie.refund.ui.refund_review.custom.RefundReviewImageItemView
import io.brarorix.pie.refund.ui.refund_review.custom.RefundReviewTextItemView
import io.brarorix.pie.refund.ui.refund_review.custom.RefundReviewTextWithImageItemView
import app.model2.PhotoSource

sealed class SectionViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
    /**
     * This containerView keeps the concrete view type so that its binding and setPhotos are
     * reachable. The base class stores the same view only as a plain View.
     */
    class PhotoSectionViewHolder(val containerView: RefundReviewImageItemView) : SectionViewHolder(containerView) {
        fun bind(title: String, photos: List<PhotoSource>, onEditClickAction: () -> Unit, onPhotoPreviewClickAction: (Int, List<PhotoSource>) -> Unit) {
            containerView.binding.title.text = title
            // The listener is replaced on every bind, so a recycled holder never fires the edit
            // action of a row it showed earlier.
            containerView.binding.editButton.setOnClickListener{ onEditClickAction() }
            containerView.setPhotos(photos, onPhotoPreviewClickAction);
        }
    }

    class TextSectionViewHolder(val containerView: RefundReviewTextItemView) : SectionViewHolder(containerView) {
        fun bind(title: String, description: String?, subItems: List<Pair<String, String>>, onEditClickAction: () -> Unit) {
            containerView.binding.title.text = title
            containerView.binding.description.text = description
            // A null description hides the view with GONE, so it takes no space; its text is still
            // set to null first.
            containerView.binding.description.visibility = if(description != null) View.VISIBLE else View.GONE
            containerView.binding.editButton.setOnClickListener{ onEditClickAction() }
            containerView.setSubItems(subItems)
        }
    }

    class TextWithImageSectionViewHolder(val containerView: RefundReviewTextWithImageItemView) : SectionViewHolder(containerView) {
        fun bind(title: String, description: String?, subItems: List<Pair<String, String>>, photos: List<PhotoSource>, onEditClickAction: () -> Unit, onPhotoPreviewClickAction: (Int, List<PhotoSource>) -> Unit): Unit? {
            containerView.binding.title.text = title
            containerView.binding.description.text = description
            containerView.binding.description.visibility = if(description != null) View.VISIBLE else View.GONE
            // As in the other holders, each bind installs a new listener over the previous row's
            // one.
            containerView.binding.editButton.setOnClickListener{ onEditClickAction() }
            // Sub-items and photos go to the view's own bind in one call, and its result is
            // returned to the caller as Unit?.
            return containerView.bind(subItems, photos, onPhotoPreviewClickAction);
        }
    }
}
