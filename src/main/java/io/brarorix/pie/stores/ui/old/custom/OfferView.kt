/*
 * Renders one offer as a horizontal tinted card with an icon, a title, a details button and a
 * claim button. bind is called with each new Offer or with null. Null hides the card, while a
 * non-null offer fills the fields and ties both click lambdas to that offer. The claim button
 * switches between an active and an inert state depending on whether the offer is already claimed.
 */
package io.brarorix.pie.stores.ui.old.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui2.dpToPx
import app.ui2.getColor
import app.ui2.getDrawableOrNull
import app.ui2.inflater
import app.ui2.setStartDrawable
import resources.ColorResources
import resources.OfferIcons
import resources.StringResources
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.common.domain.model.offer.OfferType
import io.brarorix.pie.stores.databinding.ViewOfferBinding

class OfferView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = ViewOfferBinding.inflate(inflater(), this)

    init {
        orientation = HORIZONTAL
        setBackgroundResource(OfferIcons.offerBackground)
        // The tint colours the shared offer background drawable with the offer colour.
        backgroundTintList = ColorStateList.valueOf(context.getColor(ColorResources.offerBackground))
        applyPadding()
    }

    private fun applyPadding() {
        val horizontal = context.dpToPx(12)
        val vertical = context.dpToPx(8)
        // Bottom padding is zero, so only the top gets the 8dp vertical inset.
        setPadding(horizontal, vertical, horizontal, 0)
    }

    fun bind(
        offer: Offer?,
        onOfferDetailsClicked: (Offer) -> Unit,
        onClaimOfferClicked: (Offer) -> Unit,
    ) {
        binding.apply {
            // Visibility is set before the null check, so a null offer hides the card and leaves
            // the previously bound content untouched.
            this@OfferView.isVisible = offer != null
            if (offer != null) {
                title.text = offer.title

                offerDetailsButton.setOnClickListener {
                    onOfferDetailsClicked(offer)
                }
                icon.setImageDrawable(
                    context.getDrawableOrNull(
                        when (offer.type) {
                            OfferType.DISCOUNT -> OfferIcons.discountIcon
                            OfferType.EVENT -> OfferIcons.eventIcon
                            OfferType.GIFT -> OfferIcons.giftIcon
                        }
                    )
                )
                claimOfferButton.apply {
                    // A claimed offer shows the claimed label and icon and loses its listener,
                    // clickability and focus. The else branch restores each of these because a
                    // recycled view may be rebound from a claimed offer to an unclaimed one.
                    if (offer.isClaimed) {
                        text = context.getString(StringResources.offerClaimed)
                        setOnClickListener(null)
                        isClickable = false
                        isFocusable = false
                        setStartDrawable(context.getDrawableOrNull(OfferIcons.claimedIcon))
                    } else {
                        text = context.getString(StringResources.claimOffer)
                        setOnClickListener {
                            onClaimOfferClicked(offer)
                        }
                        isClickable = true
                        isFocusable = true
                        setStartDrawable(null)
                    }
                }
            }
        }
    }
}
