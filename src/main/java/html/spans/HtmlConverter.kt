/*
 * Converts an HTML string to a Spanned in compact mode. It first renames list and paragraph tags
 * to custom names, so the framework treats them as unknown and routes them to HtmlTagHandler
 * instead of its built-in handling.
 */
package html.spans

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlConverter {

    /**
     * Each pattern is case-insensitive and drops attributes from opening tags, so <UL class="x">
     * becomes <unordered>. The result is then wrapped in a single html root.
     */
    private fun normalizeListTags(htmlString: String): String {
        var normalizedHtml = htmlString.replace(Regex("(?i)<ul[^>]*>"), "<unordered>")
        normalizedHtml = normalizedHtml.replace(Regex("(?i)</ul>"), "</unordered>")
        normalizedHtml = normalizedHtml.replace(Regex("(?i)<ol[^>]*>"), "<ordered>")
        normalizedHtml = normalizedHtml.replace(Regex("(?i)</ol>"), "</ordered>")
        normalizedHtml = normalizedHtml.replace(Regex("(?i)<li[^>]*>"), "<listitem>")
        normalizedHtml = normalizedHtml.replace(Regex("(?i)</li>"), "</listitem>")
        normalizedHtml = normalizedHtml.replace(Regex("(?i)<p[^>]*>"), "<paragraph>")
        normalizedHtml = normalizedHtml.replace(Regex("(?i)</p>"), "</paragraph>")
        return "<html>$normalizedHtml</html>"
    }

    /**
     * A fresh HtmlTagHandler is made on every call because it keeps a stack of open lists.
     */
    fun toSpanned(htmlString: String): Spanned =
        HtmlCompat.fromHtml(
            normalizeListTags(htmlString),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
            null,
            HtmlTagHandler()
        )
}
