/*
 * Renders a string resource holding HTML as Material-styled Compose text. HtmlText reads the
 * resource, rewrites each opening list-item tag to carry a bullet, and passes the result to
 * HtmlConverter.toSpanned. fromSpanned then copies the returned Android spans onto an
 * AnnotatedString for Text. Only bold, italic, bold-italic, underline and foreground-color spans
 * carry over; the text under any other span stays but loses that span's styling.
 */
package app.ui.components

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.getSpans
import html.spans.HtmlConverter

/**
 * The color and style defaults read the Material theme, so this must run inside composition;
 * nothing is remembered, so the HTML is parsed again on every recomposition.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    textRes: Int,
    color: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = MaterialTheme.typography.bodyLarge
) {
    Text(
        modifier = modifier,
        text = fromSpanned(
            htmlString = stringResource(textRes).replaceListItems()
        ),
        color = color,
        style = style
    )
}

// Prefixes every list item with a tab-indented bullet.
private fun String.replaceListItems(): String {
    // The match is case-insensitive and allows attributes, so `<LI class="a">Milk` becomes `<li>
    // \t•\t Milk`, dropping the attributes; closing `</li>` tags never match because `li` must
    // follow `<` directly.
    val listItemBegin = Regex(
        pattern = "(?i)<li[^>]*>"
    )
    return replace(listItemBegin, "<li> \t•\t ")
}

private fun fromSpanned(htmlString: String): AnnotatedString {
    val spanned: Spanned = HtmlConverter.toSpanned(htmlString)
    return buildAnnotatedString {
        // The plain text is appended to an empty builder at offset 0, so each span's start and end
        // from the Spanned can be used here unchanged.
        append(spanned.toString())
        for (span in spanned.getSpans<Any>(0, spanned.length)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)

            when (span) {
                is StyleSpan -> when (span.style) {
                    // A StyleSpan whose style is none of these three, such as Typeface.NORMAL,
                    // adds nothing, and span types missing from the outer when are skipped the
                    // same way.
                    Typeface.BOLD -> addStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                        ),
                        start = start,
                        end = end,
                    )
                    Typeface.ITALIC -> addStyle(
                        style = SpanStyle(
                            fontStyle = FontStyle.Italic,
                        ),
                        start = start,
                        end = end,
                    )
                    Typeface.BOLD_ITALIC -> addStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic,
                        ),
                        start = start,
                        end = end,
                    )
                }
                is UnderlineSpan -> addStyle(
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline,
                    ),
                    start = start,
                    end = end,
                )
                is ForegroundColorSpan -> addStyle(
                    style = SpanStyle(
                        color = Color(span.foregroundColor),
                    ),
                    start = start,
                    end = end,
                )
            }
        }
    }
}
