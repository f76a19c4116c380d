/*
 * A horizontal pill-shaped label showing an offer type's icon and localized name. Background and
 * padding are fixed at construction, and bindType swaps icon and text for the given type; it can
 * be called again to rebind.
 */
package io.brarorix.pie.stores.ui.old.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui2.dpToPx
import app.ui2.getDrawableOrNull
import app.ui2.inflater
import resources.OfferIcons
import resources.StringResources
import io.brarorix.pie.common.domain.model.offer.OfferType
import io.brarorix.pie.stores.databinding.ViewOfferBadgeBinding

class OfferBadge(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = ViewOfferBadgeBinding.inflate(inflater(), this)

    init {
        orientation = HORIZONTAL
        setBackgroundResource(OfferIcons.offerBadgeBackground)
        applyPadding()
    }

    private fun applyPadding() {
        // dpToPx scales the padding with screen density: 12dp on the sides and 4dp on the top and
        // bottom.
        val horizontal = context.dpToPx(12)
        val vertical = context.dpToPx(4)
        setPadding(horizontal, vertical, horizontal, vertical)
    }

    fun bindType(type: OfferType, discountPercent: String?) {
        // Any type without a branch here leaves the icon and text from the previous bind
        // unchanged.
        when (type) {
            OfferType.DISCOUNT -> {
                binding.icon.setImageDrawable(context.getDrawableOrNull(OfferIcons.discountIcon))
                // discountPercent becomes the format argument of the discount string; the event
                // and gift branches ignore it.
                binding.typeName.setText((context.getString(StringResources.discountOffer, discountPercent)))
            }
            OfferType.EVENT -> {
                binding.icon.setImageDrawable(context.getDrawableOrNull(OfferIcons.eventIcon))
                binding.typeName.setText(context.getString(StringResources.eventOffer))
            }
            OfferType.GIFT -> {
                binding.icon.setImageDrawable(context.getDrawableOrNull(OfferIcons.giftIcon))
                binding.typeName.setText(context.getString(StringResources.giftOffer))
            }
            else -> {}
        }
    }
}
