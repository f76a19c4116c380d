/*
 * Small Compose helpers that dim disabled content, measure an item's width as a share of its
 * parent, compute a rubber-band offset, and expose preview mode and keyboard visibility; the
 * functions share no state.
 */
package app.compose.util

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import kotlin.math.absoluteValue

/**
 * A lambda, not a getter, so it must be invoked from composable code to read the inspection flag.
 */
val isPreviewMode: @Composable () -> Boolean = { LocalInspectionMode.current }

/**
 * Disabled content is drawn at 38% opacity; enabled content is returned unchanged.
 */
fun Modifier.modifierAlphaIfDisabled(enabled: Boolean): Modifier = if (enabled) this else alpha(0.38f)

/**
 * Uses the same 0.38 as the modifier, but sets the color's alpha instead of drawing at reduced
 * opacity.
 */
fun Color.colorIfDisabled(enabled: Boolean): Color = if (enabled) this else copy(alpha = 0.38f)

// Width of this item relative to the width of its parent, or 0 without a parent.
fun LayoutCoordinates.getItemWidthFraction(): Float {
    val parentWidth = parentLayoutCoordinates?.let { it.size.width } ?: return 0F
    // Example: bounds width 50 in a parent 200 px wide gives 0.25.
    return boundsInParent().width / parentWidth
}

// Moves startValue towards endValue once friction passes the threshold, scaled to the remaining range.
fun rubberBandOffset(friction: Float, threshold: Float, startValue: Float, endValue: Float): Float = when {
    // Friction outside 0..1 or a threshold not strictly between 0 and 1 leaves the value at
    // startValue.
    friction < 0 || friction > 1 || threshold <= 0 || threshold >= 1 -> startValue
    friction < threshold -> startValue
    else -> {
        // The range is stretched so friction 1 reaches endValue: start 0, end 100, threshold 0.5
        // gives offsetSize 200, and friction 0.75 gives offset 50.
        val offsetSize = ((endValue - startValue).absoluteValue / (1.0 - threshold)).toFloat()
        val offset = (friction - threshold) * offsetSize
        if (startValue > endValue) startValue - offset else startValue + offset
    }
}

@Composable
fun keyboardVisibilityAsState(): State<Boolean> {
    // The keyboard counts as visible when the IME bottom inset in pixels is above zero.
    return rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)
}
