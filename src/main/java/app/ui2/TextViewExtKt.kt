/*
 * TextView helpers that render HTML through HtmlConverter, either from a string or from a string
 * resource. They replace one compound drawable while keeping the other three. They also crossfade
 * to new text with a fade duration taken by default from a resource integer.
 */
package app.ui2

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.StringRes
import html.spans.HtmlConverter
import res.ResIntegers

fun TextView.setHtml(htmlStr: String) {
    text = HtmlConverter.toSpanned(htmlStr)
}

fun TextView.setHtmlResource(@StringRes textId: Int) {
    val htmlStr = context.getString(textId)
    setHtml(htmlStr)
}

/**
 * compoundDrawables is ordered left, top, right, bottom, so index 2 is replaced and the rest kept;
 * passing null removes it.
 */
fun TextView.setEndDrawable(endDrawable: Drawable?) {
    val compoundDrawables = compoundDrawables
    val startDrawable = compoundDrawables.getOrNull(0)
    val topDrawable = compoundDrawables.getOrNull(1)
    val bottomDrawable = compoundDrawables.getOrNull(3)

    setCompoundDrawablesWithIntrinsicBounds(
        startDrawable,
        topDrawable,
        endDrawable,
        bottomDrawable,
    )
}

/**
 * Index 0, the left slot, is replaced while top, right and bottom are kept; passing null removes
 * it.
 */
fun TextView.setStartDrawable(startDrawable: Drawable?) {
    val compoundDrawables = compoundDrawables
    val topDrawable = compoundDrawables.getOrNull(1)
    val endDrawable = compoundDrawables.getOrNull(2)
    val bottomDrawable = compoundDrawables.getOrNull(3)

    setCompoundDrawablesWithIntrinsicBounds(
        startDrawable,
        topDrawable,
        endDrawable,
        bottomDrawable,
    )
}

// Fades the text out, swaps it, then fades it back in.
fun TextView.crossfadeText(
    @StringRes textId: Int,
    duration: Long = context.resources.getInteger(ResIntegers.fadeDuration).toLong()
) {
    animate()
        .setDuration(duration)
        .alpha(0f)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // The text changes only after the fade-out has finished, so the swap stays hidden at
            // zero alpha.
            override fun onAnimationEnd(animation: Animator) {
                setText(textId)
                // The view's animator keeps its listener: the fade-in drops it, or its end would fade again.
                animate().setListener(null)
                    .setDuration(duration)
                    .alpha(1f)
                    .start()
            }
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {}
        })
        .start()
}
