/*
 * Each extension returns a new LambdaProperty whose lambdas read and write the receiver view on
 * every access, so the property never holds a copy of the view's state.
 */
package app.binding

import android.view.View
import android.widget.TextView
import app.ui2.toggleVisibilityAnimated

// Wraps View properties in LambdaProperty delegates.

fun View.enabledProperty(): LambdaProperty<Boolean> = LambdaProperty(
    get = { isEnabled },
    set = { isEnabled = it }
)

fun TextView.textProperty(): LambdaProperty<String?> = LambdaProperty(
    get = { text?.toString() },
    set = { setText(it) }
)

/**
 * Reads are true only for VISIBLE, so after writing false the value reads back false whether
 * hiddenVisibility is INVISIBLE or GONE.
 */
fun View.visibilityProperty(hiddenVisibility: Int = View.INVISIBLE): LambdaProperty<Boolean> = LambdaProperty(
    get = { visibility == View.VISIBLE },
    set = { visibility = if(it) View.VISIBLE else hiddenVisibility }
)

/**
 * Writes go through toggleVisibilityAnimated instead of assigning visibility.
 */
fun View.layoutVisibleProperty(): LambdaProperty<Boolean> = LambdaProperty(
    get = { visibility == View.VISIBLE },
    set = { toggleVisibilityAnimated(it) }
)
