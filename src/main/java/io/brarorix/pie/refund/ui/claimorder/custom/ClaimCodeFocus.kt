/*
 * Moves focus along an ordered list of code-entry fields and sets each slot's look from its
 * DigitState. A filled digit hands focus to the next field, or on the last field drops focus and
 * hides the keyboard. A deletion in an empty field steps back and blanks the previous field.
 */
package io.brarorix.pie.refund.ui.claimorder.custom

import android.view.View
import android.widget.EditText
import app.ui2.hideKeyboard

internal fun List<EditText>.onDigitFilled(
    index: Int,
    view: View
) {
    advanceOrDismiss(index, view)
}

internal fun List<EditText>.onDigitDeleted(index: Int) =
    focusPrevious(index)

internal fun View.setDigitState(state: DigitState) =
    applyDigitState(state)

private fun <E> List<E>.hasNext(currentIndex: Int): Boolean =
    currentIndex < size - 1

private fun <E> List<E>.hasPrevious(currentIndex: Int): Boolean =
    currentIndex - 1 >= 0

private fun List<EditText>.focusNext(currentIndex: Int): Boolean =
    if (hasNext(currentIndex)) {
        this[currentIndex + 1].requestFocus()
        true
    } else {
        false
    }

private fun List<EditText>.advanceOrDismiss(
    currentIndex: Int,
    view: View
) {
    // With six fields, index 5 fails hasNext (5 < 5 is false), so entry ends here instead of
    // moving on.
    if (!focusNext(currentIndex)) {
        this[currentIndex].clearFocus()
        view.hideKeyboard()
    }
}

private fun List<EditText>.focusPrevious(
    currentIndex: Int
): Boolean = if (hasPrevious(currentIndex)) {
    this[currentIndex - 1].apply {
        requestFocus()
        setText("")
    }
    true
} else {
    false
}

private fun View.applyDigitState(state: DigitState) {
    when (state) {
        DigitState.FILLED -> isActivated = true
        DigitState.EMPTY -> isActivated = false
    }
}
