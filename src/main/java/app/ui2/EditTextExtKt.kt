/*
 * EditText helpers: appending an all-caps input filter and placing the cursor after the text.
 */
package app.ui2

import android.text.InputFilter
import android.widget.EditText

fun EditText.applyAllCapsFilter() {
    val allCapFilter = arrayOf(InputFilter.AllCaps())
    // The filters already set keep their positions, and AllCaps is added at the end.
    val updatedFilterArray = Array(filters.size + allCapFilter.size) {
        if (it < filters.size) filters[it] else allCapFilter[it - filters.size]
    }
    filters = updatedFilterArray
}

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}
