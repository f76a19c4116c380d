/*
 * Places children at rectangles read from a lambda on each measure pass. Each non-null rect caps
 * its child's size and fixes its offset, and the layout takes the maximum constraints.
 */
package ui.keyboard

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import kotlin.math.floor
import kotlin.math.roundToInt

private class PlacementsMeasurePolicy(
    private val placements: () -> List<Rect?>?
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val offsets = placements()?.mapIndexed { index, placement ->
            if (placement == null) return@mapIndexed null
            val placeable = measurables[index].measure(
                Constraints(
                    maxWidth = floor(placement.width).toInt(),
                    maxHeight = floor(placement.height).toInt()
                )
            )
            placeable to IntOffset(
                x = placement.left.roundToInt(),
                y = placement.top.roundToInt()
            )
        }?.filterNotNull()

        return layout(constraints.maxWidth, constraints.maxHeight) {
            offsets?.forEach { (placeable, offset) -> placeable.place(offset) }
        }
    }
}
