/*
 * A hover notification for short text messages with no icon, tinted with the sheet background
 * color and given a 24 dp bottom margin. showMessage sets the text, shows the view through the
 * base class's animated setVisibility and schedules an animated hide.
 */
package io.brarorix.pie.core.ui.hover_notification

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import androidx.core.widget.TextViewCompat
import app.ui2.dpToPx
import app.ui2.onAttached
import app.ui2.playAnimationWithEndCallback
import app.ui2.playAnimationWithEndListener
import resources.ColorIds
import resources.SheetTheme

class BottomHoverNotificationView(
    context: Context,
    attrs: AttributeSet?,
) : HoverNotificationView(context, attrs) {

    override val iconRes: Int?
        get() = null

    override fun runAppearAnimation(onAnimationEnd: (animation: Animation) -> Unit) {
        playAnimationWithEndCallback(onAnimationEnd)
    }

    override fun runDisappearAnimation(onAnimationEnd: (animation: Animation) -> Unit) {
        playAnimationWithEndListener(onAnimationEnd)
    }

    init {
        // Tints a mutated copy of the background the base class set, so the tint does not spread
        // to other drawables that share its constant state.
        background = background.constantState?.newDrawable()?.mutate()?.apply {
            setTint(context.getColor(ColorIds.SHEET_BACKGROUND_COLOR))
        }

        onAttached {
            (layoutParams as MarginLayoutParams).apply {
                bottomMargin = context.dpToPx(24)
                layoutParams = this
            }
        }

        val padding = context.dpToPx(17)

        setPadding(padding, padding, padding, padding)

        binding.titleText.apply {
            TextViewCompat.setTextAppearance(this, SheetTheme.BODY_STYLE)
        }
    }

    fun showMessage(message: String, duration: Long = 3000): Runnable {
        binding.titleText.text = message
        visibility = VISIBLE

        val runnable = Runnable { visibility = GONE }

        // With the default 3000 ms, the view starts its disappear animation three seconds after
        // the call; the returned Runnable can be passed to removeCallbacks to cancel that hide.
        handler.postDelayed(runnable, duration)

        return runnable
    }
}
