package app.selection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the shared composable lambda that draws the dropdown icon.
 */
object DropdownMenuFieldComposables {
    /**
     * Built once and shared; the same key appears in its trace call.
     */
    val composable: Function2<Composer, Int, Unit> = composableLambdaInstance(
        634054020,
        false,
        DropdownMenuFieldContent,
    ) as Function2<Composer, Int, Unit>
}
