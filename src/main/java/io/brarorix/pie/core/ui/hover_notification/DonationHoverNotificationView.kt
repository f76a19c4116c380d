/*
 * A hover notification that shows a thumbs-up icon and a thank-you text built from a donation
 * amount and a charity name. It reuses the base class's animated show and hide, and waits 200 ms
 * before the appear animation starts.
 */
package io.brarorix.pie.core.ui.hover_notification

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import app.ui2.dpToPx
import app.ui2.playAnimationWithEnd
import app.ui2.playAnimationWithEndListener
import resources.ColorIds
import resources.DrawableIds
import resources.StringIds

class DonationHoverNotificationView(
    context: Context,
    attrs: AttributeSet?,
) : HoverNotificationView(context, attrs) {

    /**
     * Kept as a getter because the base class reads iconRes in its own init, before this class's
     * fields exist, so a stored value would still be null there.
     */
    override val iconRes: Int?
        get() = DrawableIds.THUMB_UP_ICON

    override fun runAppearAnimation(onAnimationEnd: (animation: Animation) -> Unit) {
        playAnimationWithEnd(onAnimationEnd)
    }

    override fun runDisappearAnimation(onAnimationEnd: (animation: Animation) -> Unit) {
        playAnimationWithEndListener(onAnimationEnd)
    }

    override val appearAnimationDelayInMills: Long
        get() = 200L

    init {
        background = background.constantState?.newDrawable()?.mutate()?.apply {
            setTint(context.getColor(ColorIds.SHEET_BACKGROUND_COLOR))
        }

        val padding = context.dpToPx(17)

        setPadding(padding, padding, padding, padding)

        binding.titleText.apply {
            layoutParams = (layoutParams as MarginLayoutParams).apply {
                marginStart = context.dpToPx(17)
            }
        }
    }

    /**
     * Only sets the text, from two format arguments; the view still has to be made visible through
     * setVisibility(VISIBLE) to appear.
     */
    fun showDonationThanks(formattedAmount: String, charityName: String) {
        binding.titleText.text = context.getString(
            StringIds.DONATE_BUTTON_THANK,
            formattedAmount,
            charityName
        )
    }
}
