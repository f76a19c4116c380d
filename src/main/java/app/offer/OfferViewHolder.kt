/*
 * Binds one claimed-offer row: it fills both texts, picks an icon from the offer type, and wires
 * the click handler.
 */
package app.offer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import res.LayoutResources
import res.OfferIcons
import app.ui2.getDrawableOrNull
import app.ui2.inflateView
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.common.domain.model.offer.OfferType
import io.brarorix.pie.stores.databinding.ItemClaimedOfferBinding

class OfferViewHolder(
    parent: ViewGroup,
    val containerView: View = parent.inflateView(LayoutResources.ITEM_CLAIMED_OFFER)
) : RecyclerView.ViewHolder(containerView) {

    private val binding = ItemClaimedOfferBinding.bind(containerView)

    fun bind(item: Offer, onOfferClicked: (Offer) -> Unit) {
        binding.propertyName.text = item.propertyName
        binding.title.text = item.title
        // As a value, this when must cover every OfferType case, so a new type needs an icon here.
        val iconDrawable = when (item.type) {
            OfferType.DISCOUNT -> OfferIcons.DISCOUNT
            OfferType.EVENT -> OfferIcons.EVENT
            OfferType.GIFT -> OfferIcons.GIFT
        }
        binding.icon.setImageDrawable(containerView.context.getDrawableOrNull(iconDrawable))
        // Replaces any earlier listener, so a recycled row reports only its latest item.
        containerView.setOnClickListener { onOfferClicked(item) }
    }
}
