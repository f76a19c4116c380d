/*
 * Switches a TextView between bold and normal, building a normal face from the current typeface so
 * bold gets cleared.
 */
package app.steps.list

import android.graphics.Typeface
import android.widget.TextView

fun TextView.setBold(bool: Boolean) {
    applyBoldStyle(bool)
}

private fun TextView.applyBoldStyle(bool: Boolean) {
    setTypeface(if (bool) typeface else Typeface.create(typeface, Typeface.NORMAL), if (bool) {
        Typeface.BOLD
    } else {
        Typeface.NORMAL
    })
}
