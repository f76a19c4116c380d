/*
 * Matches an Offer across list updates by id, and treats it as unchanged only when the whole value
 * is equal.
 */
package app.offer

import androidx.recyclerview.widget.DiffUtil
import io.brarorix.pie.common.domain.model.offer.Offer

class OfferDiffCallback : DiffUtil.ItemCallback<Offer>() {

    override fun areContentsTheSame(oldItem: Offer, newItem: Offer): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: Offer, newItem: Offer): Boolean =
        oldItem.id == newItem.id
}
