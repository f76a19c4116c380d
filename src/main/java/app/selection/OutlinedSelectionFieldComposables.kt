package app.selection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the shared composable lambda that draws the selection field icon.
 */
object OutlinedSelectionFieldComposables {
    /**
     * Built once and shared; the same key appears in its trace call.
     */
    val composable: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1377987765,
        false,
        OutlinedSelectionFieldContent,
    ) as Function2<Composer, Int, Unit>
}
