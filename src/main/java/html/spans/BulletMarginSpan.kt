package html.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Leading margin span that draws a bullet or number at the start of a list item.
 */
class BulletMarginSpan(
    private val marginWidth: Int,
    private val leadingText: String
) : LeadingMarginSpan {

    /**
     * The same margin on every line keeps wrapped lines aligned with the first line's text.
     */
    override fun getLeadingMargin(first: Boolean): Int = marginWidth

    /**
     * Called for every line the span covers, including wrapped lines.
     */
    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        if ((text as Spanned).getSpanStart(this) == start) {
            // The sequence (charSequence) starts with our span, draw the bullet/number
            c.drawText(leadingText, x.toFloat(), baseline.toFloat(), p)
        }
    }
}
