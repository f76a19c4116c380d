/*
 * Draws the dropdown drawable as an Icon for the lambda that OutlinedSelectionFieldComposables
 * registers under key -1377987765, so the selection field shows the same icon as the dropdown
 * field. Trace events wrap the drawing only while tracing runs.
 */
package app.selection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import app.resources.DrawableIds

internal object OutlinedSelectionFieldContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Draws unless the masked change bits equal 2 and the composer reports skipping; in that
        // case the else branch skips the whole group.
        if (((changed and 0x0000000B) != 2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1377987765,
                    changed,
                    -1,
                    "io.brarorix.pie.core.compose.components.textfield.ComposableSingletons\$OutlinedSelectionFieldKt.lambda-1.<anonymous> (OutlinedSelectionField.kt:51)",
                )
            }

            val painter = ComposerCalls.painterResource(DrawableIds.dropdown, composer, 0)

            ComposerCalls.Icon(
                painter,
                "",
                null,
                0L,
                composer,
                56,
                12,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
