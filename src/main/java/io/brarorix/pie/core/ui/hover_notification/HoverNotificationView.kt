/*
 * A base view for floating notifications that turns setVisibility(VISIBLE) and setVisibility(GONE)
 * into animated show and hide, with the animations supplied by subclasses. Two state fields, one
 * per direction, make sure each animation runs once: repeated calls while an animation is running
 * are ignored, and calls after it has finished change visibility at once. Showing resets the hide
 * state and hiding resets the show state, so the view can alternate. Both states are saved with
 * the view's instance state and restored.
 */
package io.brarorix.pie.core.ui.hover_notification

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.dpToPx
import app.ui2.getDrawableOrNull
import app.ui2.getTopInset
import app.ui2.inflater
import io.brarorix.pie.common.core.databinding.ViewGenericHoverNotificationBinding
import resources.DrawableIds

abstract class HoverNotificationView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * The generated binding inflates its layout into this view, and subclasses reach titleText and
     * icon through it.
     */
    protected val binding = ViewGenericHoverNotificationBinding.inflate(inflater(), this)

    private enum class AnimationState {
        NOT_STARTED, IN_PROGRESS, FINISHED
    }

    private var appearState = AnimationState.NOT_STARTED
    private var disappearState = AnimationState.NOT_STARTED

    /**
     * Read once in init to choose the icon and whether it is shown; null hides the icon.
     */
    protected open val iconRes: Int?
        get() = null

    /**
     * Time between the show request and the moment the view becomes visible and its appear
     * animation starts.
     */
    protected open val appearAnimationDelayInMills: Long
        get() = 0L

    init {
        background = context.getDrawableOrNull(DrawableIds.HOVER_NOTIFICATION_BACKGROUND)

        val padding = context.dpToPx(12)

        setPadding(padding, padding, padding, padding)

        // Keeps the view below the status area: with a 24 dp margin of 48 px and a top inset of 80
        // px, topMargin becomes 128 px. The insets are returned unchanged, so other views still
        // receive them.
        setOnApplyWindowInsetsListener { _, insets ->
            (layoutParams as MarginLayoutParams).apply {
                topMargin = context.dpToPx(24) + insets.getTopInset()
                layoutParams = this
            }

            insets
        }

        binding.icon.apply {
            visibility = if (iconRes == null) View.GONE else View.VISIBLE
            setImageDrawable(context.getDrawableOrNull(iconRes))
        }
    }

    // An animation still running when the state was saved is treated as finished on restore
    private fun AnimationState.toFinalState() =
        if (this == AnimationState.IN_PROGRESS) AnimationState.FINISHED else this

    /**
     * A plain state that is not a HoverSavedState goes to the superclass as is, and both animation
     * states keep their current values.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val customSavedState = state as? HoverSavedState
        super.onRestoreInstanceState(customSavedState?.superSavedState ?: state)

        if (customSavedState == null) return
        appearState = customSavedState.appearState.toFinalState()
        disappearState =
            customSavedState.disappearState.toFinalState()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superSavedState = super.onSaveInstanceState()

        return HoverSavedState(superSavedState, appearState, disappearState)
    }

    /**
     * Wraps the superclass state together with both animation states so they survive recreation of
     * the view.
     */
    private class HoverSavedState(
        val superSavedState: Parcelable?,
        val appearState: AnimationState,
        val disappearState: AnimationState
    ) : BaseSavedState(superSavedState) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HoverSavedState> {
                // Read in the order writeToParcel writes them.
                override fun createFromParcel(source: Parcel): HoverSavedState = HoverSavedState(
                    source.readParcelable(HoverSavedState::class.java.classLoader),
                    AnimationState.valueOf(source.readString()!!),
                    AnimationState.valueOf(source.readString()!!)
                )

                override fun newArray(size: Int): Array<HoverSavedState?> = arrayOfNulls(size)
            }
        }

        /**
         * Enum values are stored by name, so renaming an AnimationState constant makes valueOf
         * throw when an older saved state is restored.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superSavedState, flags)
            dest.writeString(appearState.name)
            dest.writeString(disappearState.name)
        }
    }


    /**
     * INVISIBLE and any other value go straight to the superclass, with no animation and no state
     * change.
     */
    override fun setVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                disappearState = AnimationState.NOT_STARTED
                showWithAnimation()
            }
            View.GONE -> {
                appearState = AnimationState.NOT_STARTED
                hideWithAnimation()
            }
            else -> {
                super.setVisibility(visibility)
            }
        }
    }

    protected abstract fun runAppearAnimation(onAnimationEnd: (animation: Animation) -> Unit)

    protected abstract fun runDisappearAnimation(onAnimationEnd: (animation: Animation) -> Unit)

    /**
     * For NOT_STARTED, the view stays visible during the disappear animation and only becomes GONE
     * in the end callback; FINISHED hides at once; IN_PROGRESS ignores the call.
     */
    private fun hideWithAnimation() {
        when (disappearState) {
            AnimationState.NOT_STARTED -> {
                disappearState = AnimationState.IN_PROGRESS
                runDisappearAnimation {
                    super.setVisibility(GONE)
                    disappearState = AnimationState.FINISHED
                }
            }
            AnimationState.FINISHED -> super.setVisibility(GONE)
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * For NOT_STARTED, visibility changes only after the posted delay, and appearState becomes
     * FINISHED only when the appear animation ends; in the donation subclass, this happens 200 ms
     * after the call plus the animation's length.
     */
    private fun showWithAnimation() {
        when (appearState) {
            AnimationState.NOT_STARTED -> {
                appearState = AnimationState.IN_PROGRESS
                postDelayed({
                    super.setVisibility(VISIBLE)

                    runAppearAnimation {
                        appearState = AnimationState.FINISHED
                    }
                }, appearAnimationDelayInMills)
            }
            AnimationState.FINISHED -> super.setVisibility(VISIBLE)
            else -> {
                // Do nothing
            }
        }
    }
}
