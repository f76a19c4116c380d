/*
 * Turns the custom tags from HtmlConverter into list and paragraph formatting. List open and close
 * tags push and pop a ListBlock. Item tags delegate marker placement and rendering to the
 * innermost open list, which is how nested lists are handled. Paragraph tags add blank-line
 * spacing.
 */
package html.spans

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader
import java.util.Stack

class HtmlTagHandler : Html.TagHandler {

    /**
     * Open lists, with the innermost on top; a listitem tag outside any list would make peek
     * throw.
     */
    private val tagStack = Stack<ListBlock>()

    private fun isBlankBuilder(builder: Editable): Boolean =
        builder.isBlank()

    private fun trimTrailingNewlines(builder: Editable?) {
        if (builder == null || isBlankBuilder(builder)) return
        // Deletes one character at a time while the text ends in newlines, so "a\n\n" becomes "a".
        while (Regex("(?s).*\n+").matches(builder)) {
            builder.delete(builder.length - 1, builder.length)
        }
    }

    private fun updateListStack(isStartTag: Boolean, listBlock: ListBlock, output: Editable?) {
        if (isStartTag) {
            tagStack.push(listBlock)
        } else {
            tagStack.pop()
            trimTrailingNewlines(output)
        }
    }

    private fun appendParagraphBreak(output: Editable?) {
        if (output == null || isBlankBuilder(output)) return
        val text = output.toString()
        // Two newlines already present need none, one needs one more for a blank line, otherwise
        // two; blank output gets none, so a leading paragraph adds no gap.
        if (text.endsWith("\n\n")) {
            return
        } else if (text.matches(Regex("(?s).*\n+"))) {
            output.append("\n")
        } else {
            output.append("\n\n")
        }
    }

    override fun handleTag(isStartTag: Boolean, tagName: String?, output: Editable?, xmlReader: XMLReader?) {
        // Each ordered list gets a new block so its counter restarts at 1. Both paragraph start
        // and end tags request a break.
        when (tagName) {
            "ordered" -> updateListStack(isStartTag, OrderedListBlock(), output)
            "unordered" -> updateListStack(isStartTag, UnorderedListBlock, output)
            "listitem" -> {
                if (isStartTag) {
                    tagStack.peek().addItem(output)
                } else {
                    tagStack.peek().renderItem(output)
                }
            }

            "paragraph" -> appendParagraphBreak(output)
        }
    }
}
