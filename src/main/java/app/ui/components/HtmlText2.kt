package app.ui.components

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.getSpans

@OptIn(ExperimentalTextApi::class)
@Composable
fun HtmlText2(
    modifier: Modifier = Modifier,
    textRes: Int,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
    color: Color = MaterialTheme.colorScheme.onBackground,
    linkColor: Color = MaterialTheme.colorScheme.primary,
    onLinkClick: (link: String) -> Unit = {},
) {
    // getText keeps the styled spans of the resource, so markup in the string arrives as spans
    // rather than as tags.
    val text = LocalContext.current.getText(textRes)
    val spannedString = SpannedString.valueOf(text)
    // Rebuilt on every recomposition. Links take linkColor and other text keeps the color from
    // style.
    val annotated = fromSpanned(spannedString, linkColor)

    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style.copy(color = color),
    ) { offset ->
        val annotation = annotated.getUrlAnnotations(offset, offset).firstOrNull()
        // Only the first URL annotation covering the tapped offset is used. Taps outside any link
        // do nothing.
        if (annotation != null) {
            val link = annotation.item.url
            onLinkClick(link)
        }
    }
}

@OptIn(ExperimentalTextApi::class)
private fun fromSpanned(spanned: Spanned, linkColor: Color): AnnotatedString {
    return buildAnnotatedString {
        // The plain text goes in first so every span's start and end index into the same
        // characters.
        append(spanned.toString())
        // Spans are applied in the order getSpans returns them. Where two colors overlap, the
        // later one added wins.
        for (span in spanned.getSpans<Any>(0, spanned.length)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)

            // Span types not listed here, and StyleSpan styles other than bold, italic and
            // bold-italic, are left out of the result.
            when (span) {
                is StyleSpan -> when (span.style) {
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
                is URLSpan -> {
                    // The link color is added before any ForegroundColorSpan met later, which
                    // would then override it on the same range.
                    addStyle(
                        style = SpanStyle(color = linkColor),
                        start = start,
                        end = end,
                    )
                    // The click handler reads this annotation, so it must cover exactly the same
                    // range as the styled link text.
                    addUrlAnnotation(
                        urlAnnotation = UrlAnnotation(span.url),
                        start = start,
                        end = end,
                    )
                }
            }
        }
    }
}
