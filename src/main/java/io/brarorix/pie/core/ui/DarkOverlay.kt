package io.brarorix.pie.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import app.ui2.inflateView
import res.Colors
import res.Layout2

/**
 * A dark overlay view inflated from its own layout.
 * It intercepts all touches on it, calling [performClick] and returning `true`.
 * This way user can't access view that is "beneath" the view.
 */
class DarkOverlay(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    init {
        inflateView(Layout2.darkOverlay, attachToRoot = true)

        setBackgroundColor(ResourcesCompat.getColor(resources, Colors.overlayBackground, null))

        setOnTouchListener { v, event -> onOverlayTouch(v, event) }
    }

    /**
     * Returning true consumes every touch event, so views beneath receive none. performClick runs
     * for each event (down, move and up), not only on release.
     */
    private fun onOverlayTouch(v: View, event: MotionEvent): Boolean {
        performClick()
        return true
    }
}
