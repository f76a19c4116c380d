/*
 * Draws the outlinedTextFieldIcon drawable as an Icon for the lambda that
 * OutlinedTextFieldComposables registers under key 1566340808. Trace events wrap the drawing only
 * while tracing runs.
 */
package app.selection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import app.resources.DrawableIds

internal object OutlinedTextFieldContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (((changed and 0x0000000B) != 2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1566340808,
                    changed,
                    -1,
                    "io.brarorix.pie.core.compose.components.textfield.ComposableSingletons\$OutlinedTextFieldKt.lambda-1.<anonymous> (OutlinedTextField.kt:70)",
                )
            }

            // Unlike the two dropdown variants, this call builds the painter inline and passes
            // null rather than a string as the second argument.
            ComposerCalls.Icon(
                ComposerCalls.painterResource(DrawableIds.outlinedTextFieldIcon, composer, 0),
                null,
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
            // Reached when the masked change bits equal 2 and the composer reports skipping, so
            // the previously drawn icon stays unchanged.
            composer.skipToGroupEnd()
        }
    }
}
