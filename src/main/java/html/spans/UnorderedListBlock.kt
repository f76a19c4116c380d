/*
 * Renders unordered list items with a bullet margin span that replaces the last marker found. It
 * is a stateless object shared by every unordered list.
 */
package html.spans

import android.text.Editable

object UnorderedListBlock : ListBlock() {

    override fun addItem(text: Editable?) {
        if (text == null) return
        ensureNewline(text)
        addMarker(text, ListMarker.UnorderedMarker())
    }

    override fun renderItem(text: Editable?) {
        if (text == null) return
        ensureNewline(text)
        text
            .getSpans(0, text.length, ListMarker.UnorderedMarker::class.java)
            .lastOrNull()
            ?.let {
                replaceMarker(
                    text,
                    it,
                    BulletMarginSpan(defaultMargin, "•")
                )
            }
    }
}
