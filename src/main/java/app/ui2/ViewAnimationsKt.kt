package app.ui2

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat.getColor
import res.ResAnimations
import res.ResIntegers

/**
 * Animates the background color of the view from one color to another over a certain duration.
 *
 * @param fromColor The starting color within the animation.
 * @param toColor The ending color within the animation.
 * @param duration The duration in milliseconds for the animation. If null, default duration is used.
 */
fun View.animateBackgroundColor(fromColor: Int, toColor: Int, duration: Long? = null) {
    // The view animates from the value getColor returns for fromColor, not from its current
    // background, so a jump is visible if the two differ.
    val startColor = getColor(context, fromColor)
    val endColor = getColor(context, toColor)
    // ArgbEvaluator blends alpha, red, green and blue separately; interpolating the packed Int
    // directly would pass through unrelated colors. "backgroundColor" is resolved to
    // setBackgroundColor by name.
    val animator = ObjectAnimator.ofObject(this, "backgroundColor", ArgbEvaluator(), startColor, endColor)
    // A null duration falls back to the shared colorAnimationDuration integer resource.
    animator.duration = duration ?: context.resources.getInteger(ResIntegers.colorAnimationDuration).toLong()
    animator.start()
}

/**
 * Animates the background tint color of a view over a certain duration.
 *
 * @param fromColor The starting color in the animation.
 * @param toColor The ending color in the animation.
 * @param duration The duration in milliseconds for the animation. If null, default duration is used.
 * @param onAnimationEnd Callback invoked when the animation ends.
 */
fun View.animateColorTintChange(
    fromColor: Int,
    toColor: Int,
    duration: Long? = null,
    onAnimationEnd: (Animator) -> Unit = { /* NO-OP */ }
) {
    val startColor = getColor(context, fromColor)
    val endColor = getColor(context, toColor)
    val animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
        this.duration = duration ?: context.resources.getInteger(ResIntegers.colorAnimationDuration).toLong()
        addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            // A single-color list applies the same tint in every state (pressed, disabled and so
            // on) for each frame.
            backgroundTintList = ColorStateList.valueOf(animatedValue)
        }
    }
    animator.start()
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) { onAnimationEnd(animation) }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}

/**
 * Animate alpha and translation over a certain duration.
 *
 * @param duration The duration in milliseconds for the animation.
 * @param delay The delay in milliseconds before the animation starts. If null, no delay is set.
 * @param alpha The target alpha value for the animation. If null, alpha remains unchanged.
 * @param translationY The target translation Y value for the animation. If null, translation remains unchanged.
 * @param onAnimationEnd Callback invoked when the animation ends.
 */
fun View.animateAlphaTranslation(
    duration: Long,
    delay: Long? = null,
    alpha: Float? = null,
    translationY: Float? = null,
    onAnimationEnd: (Animator) -> Unit = { /* NO-OP */ }
) {
    animate().apply {
        // The ViewPropertyAnimator belongs to the view and is reused across calls, so the previous
        // run is cancelled first; its end callback may still fire, since the new listener is set
        // afterwards.
        cancel()
        setDuration(duration)
        // When delay is null, any start delay left on this view's shared animator by an earlier
        // call stays in effect.
        delay?.let { setStartDelay(it) }
        // A null alpha or translationY leaves that property at its current value.
        alpha?.let { alpha(it) }
        translationY?.let { translationY(it) }
        // This replaces any listener set by an earlier call on the same view.
        setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { onAnimationEnd(animation) }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        start()
    }
}

/**
 * Toggles the visibility of the view with an animation if it's different from the requested state.
 *
 * @param isVisible The target visibility state.
 */
fun View.toggleVisibilityAnimated(isVisible: Boolean) {
    // Only VISIBLE counts as visible; a request for false on an INVISIBLE view does nothing and
    // leaves it INVISIBLE rather than GONE.
    val isCurrentlyVisible = visibility == View.VISIBLE
    if (isCurrentlyVisible != isVisible) {
        val animationId = if (isVisible) ResAnimations.showAnimation else ResAnimations.hideAnimation
        val animation = AnimationUtils.loadAnimation(context, animationId)
        // Visibility is switched before the animation starts; a parent still draws a GONE child
        // that has a running Animation, so the hide animation stays on screen while layout already
        // treats the view as gone.
        visibility = if (isVisible) View.VISIBLE else View.GONE
        startAnimation(animation)
    }
}

/**
 * Hides the soft keyboard.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The keyboard is hidden only if it serves the window this view is attached to; 0 passes no
    // hide flags.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Animates the rotation of the view to a target angle.
 *
 * @param targetAngle The target rotation angle in degrees.
 */
fun View.animateRotation(targetAngle: Float) {
    // With one value the animation starts from the current rotation; angles are not normalized, so
    // going from 0 to 360 makes a full turn.
    ObjectAnimator.ofFloat(this, "rotation", targetAngle).apply {
        duration = context.resources.getInteger(ResIntegers.rotationAnimationDuration).toLong()
        start()
    }
}

/**
 * Executes the given [action] when the view is attached to the window.
 *
 * @param action The callback to be executed when the view is attached.
 */
fun View.onAttached(action: (View) -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        // Runs on every attach, not just the first, and not at all if the view is already
        // attached; the listener is never removed.
        override fun onViewAttachedToWindow(view: View) = action(view)
        override fun onViewDetachedFromWindow(view: View) = Unit // no-op
    })
}

/**
 * Sets the visibility of all views in the receiver list.
 *
 * @param isVisible The target visibility state. If true, sets visibility to [View.VISIBLE], otherwise [View.GONE].
 */
fun List<View>.setAllVisibility(isVisible: Boolean) {
    forEach { view ->
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

/**
 * Plays an animation on the view and executes the provided callback when the animation ends.
 *
 * @param onAnimationEnd The callback function to be executed when the animation ends.
 */
fun View.playAnimationWithEnd(onAnimationEnd: (Animation) -> Unit) {
    val animation = AnimationUtils.loadAnimation(context, ResAnimations.animationWithEnd)
    // The listener is set before startAnimation so the end callback cannot be missed; a freshly
    // loaded Animation per call keeps listeners from piling up.
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) { onAnimationEnd(animation) }
        override fun onAnimationRepeat(animation: Animation) {}
    })
    startAnimation(animation)
}

/**
 * Starts a simple animation on the view using a predefined animation resource.
 */
fun View.startSimpleAnimation() {
    val animation = AnimationUtils.loadAnimation(context, ResAnimations.simpleAnimation)
    startAnimation(animation)
}

/**
 * Starts an animation on the view using a predefined animation resource.
 */
fun View.startOtherAnimation() {
    val animation = AnimationUtils.loadAnimation(context, ResAnimations.otherAnimation)
    startAnimation(animation)
}

/**
 * Plays a simple animation on the view with an end callback.
 *
 * @param onAnimationEnd Callback invoked when the animation ends.
 */
fun View.playAnimationWithEndCallback(onAnimationEnd: (Animation) -> Unit = { /* NO-OP */ }) {
    val animation = AnimationUtils.loadAnimation(context, ResAnimations.animationWithEndCallback)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) { onAnimationEnd(animation) }
        override fun onAnimationRepeat(animation: Animation) {}
    })
    startAnimation(animation)
}

/**
 * Plays an animation on the view and sets up a listener to execute the provided callback
 * after the animation ends.
 *
 * @param onAnimationEnd Callback invoked when the animation ends.
 */
fun View.playAnimationWithEndListener(onAnimationEnd: (Animation) -> Unit) {
    val animation = AnimationUtils.loadAnimation(context, ResAnimations.animationWithEndListener)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) { onAnimationEnd(animation) }
        override fun onAnimationRepeat(animation: Animation) {}
    })
    startAnimation(animation)
}

/**
 * Converts the current state of this view to its [android.graphics.Bitmap] representation.
 *
 * @receiver The view whose state needs to be converted to a bitmap.
 * @return The [android.graphics.Bitmap] representation of the view.
 */
fun View.captureViewBitmap(): Bitmap {
    // Both specs are UNSPECIFIED with size 0, so the view reports its unconstrained wanted size; a
    // zero width or height makes createBitmap throw.
    measure(0, 0)
    // ARGB_8888 uses 4 bytes per pixel: a 200 x 100 view takes 80,000 bytes.
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // After this the view's bounds sit at (0, 0) with its measured size, whatever its position in
    // a parent was.
    layout(0, 0, measuredWidth, measuredHeight)
    draw(canvas)
    return bitmap
}

/**
 * Applies status bar padding to the view to ensure that its content does not overlap with the status bar.
 */
fun View.updateTopPaddingBasedOnStatusBarHeight() {
    // Captured once, so each inset dispatch adds to the original padding instead of stacking: 16 +
    // 63 gives 79 every time, not 142 on the second pass.
    val initialTopPadding = paddingTop
    // This replaces the view's own inset handling and any listener set earlier.
    setOnApplyWindowInsetsListener { _, insets ->
        addStatusBarHeightToPadding(initialTopPadding, this, insets)
    }
}

/**
 * Adds the height of the status bar to the top padding of the view.
 *
 * @param initialTopPadding The initial top padding of the view.
 * @param view The view to which the padding is applied.
 * @param insets The [WindowInsets] containing information about the window insets.
 * @return The same [insets], unchanged.
 */
private fun addStatusBarHeightToPadding(
    initialTopPadding: Int, view: View, insets: WindowInsets
): WindowInsets {
    var topPadding = initialTopPadding
    topPadding += insets.getTopInset()
    view.setPadding(view.paddingLeft, topPadding, view.paddingRight, view.paddingBottom)
    return insets
}
