/*
 * Base for list rendering. addItem leaves a zero-width marker at the start of an item. renderItem
 * later replaces that marker with a styling span that covers the text appended between the two tag
 * callbacks.
 */
package html.spans

import android.text.Editable
import android.text.Spannable
import android.text.Spanned

abstract class ListBlock {

    interface ListMarker {
        class UnorderedMarker : ListMarker
        data class OrderedList(val index: Int) : ListMarker
    }

    companion object {
        @JvmStatic protected val defaultMargin = 50
    }

    protected fun ensureNewline(text: Editable) {
        if (text.isNotEmpty() && text.last() != '\n') {
            text.append("\n")
        }
    }

    /**
     * With SPAN_MARK_MARK, an empty span stays at its offset when text is inserted there, so it
     * keeps marking the item's start.
     */
    protected fun addMarker(text: Spannable, label: ListMarker) =
        text.setSpan(label, text.length, text.length, Spanned.SPAN_MARK_MARK)

    protected fun replaceMarker(
        text: Spannable,
        label: ListMarker,
        styleSpan: Any
    ) {
        val markerStart = text.getSpanStart(label)
        text.removeSpan(label)
        if (markerStart == text.length) {
            // No text in the list item, don't apply the span
            return
        }

        text.setSpan(
            styleSpan,
            markerStart,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    abstract fun addItem(text: Editable?)

    abstract fun renderItem(text: Editable?)
}
