/*
 * Numbers ordered list items. addItem stores the current counter in a marker, and renderItem turns
 * the last marker found into a label such as "2.".
 */
package html.spans

import android.text.Editable

class OrderedListBlock : ListBlock() {

    private var counter: Int = 1

    override fun addItem(text: Editable?) {
        if (text == null) return
        ensureNewline(text)
        // Post-increment gives the first item index 1, the second 2, and so on.
        addMarker(text, ListMarker.OrderedList(counter++))
    }

    override fun renderItem(text: Editable?) {
        if (text == null) return
        ensureNewline(text)
        text
            .getSpans(0, text.length, ListMarker.OrderedList::class.java)
            .lastOrNull()
            ?.let {
                replaceMarker(
                    text,
                    it,
                    BulletMarginSpan(
                        defaultMargin,
                        "${it.index}."
                    )
                )
            }
    }
}
