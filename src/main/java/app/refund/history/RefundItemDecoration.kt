/*
 * Draws a divider drawable over the list after its rows are drawn, at the bottom edge of visible
 * rows and inset 16 dp from both sides. Nothing is drawn when the drawable cannot be loaded.
 */
package app.refund.history

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.ui2.dpToPx
import app.ui2.getDrawableOrNull
import payout.DrawableIds
import kotlin.math.roundToInt

class RefundItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = context.getDrawableOrNull(DrawableIds.divider)
    /**
     * One Rect is reused for every child, so drawing allocates nothing per row.
     */
    private val bounds = Rect()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        if (divider == null) return

        val left = context.dpToPx(16)
        val right = parent.width - context.dpToPx(16)

        // Draws the divider at the bottom of every child except the last one
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)

            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY makes the divider follow a row while it is moved or animated.
            // The divider fills the last intrinsicHeight pixels of the decorated bounds, so a
            // bottom of 200 with a height of 2 gives a top of 198.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
