package app.ui2

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Retrieves a [LayoutInflater] for creating views within this [ViewGroup].
 */
fun ViewGroup.inflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

/**
 * Inflates a view layout with this [ViewGroup] as its parent, optionally attaching it.
 */
fun ViewGroup.inflateView(layout: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot true, inflate returns this ViewGroup rather than the inflated view; with
    // false, the parent only supplies LayoutParams.
    return inflater().inflate(layout, this, attachToRoot)
}

/**
 * Executes the [setup] callback with a [TypedArray] containing the attributes of this [ViewGroup],
 * allowing for attribute retrieval.
 *
 * @param attrs The set of attributes of the view from the XML.
 * @param styleable The array of attribute IDs that specifies which attributes to retrieve.
 * @param setup The callback to execute with the [TypedArray] containing the retrieved attributes.
 */
fun ViewGroup.withStyledAttributes(
    attrs: AttributeSet?,
    styleable: IntArray,
    setup: TypedArray.() -> Unit,
) = with(
    receiver = context.obtainStyledAttributes(attrs, styleable, 0, 0)
) {
    // The TypedArray is recycled as soon as setup returns, so it must not be kept or used later;
    // defStyleAttr and defStyleRes of 0 apply no default style.
    setup()
    recycle()
}

/**
 * The [LayoutInflater] of this view's context, for views that inflate their own content.
 */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
