package app.selection

import androidx.compose.runtime.Composer
import k2.c_2

/**
 * Holds the shared composable lambda that draws the dropdown icon.
 */
object DropdownMenuFieldComposables {
    /**
     * Built once and shared; the same key appears in its trace call.
     */
    val composable: Function2<Composer, Int, Unit> = c_2.c(
        634054020,
        false,
        DropdownMenuFieldContent,
    ) as Function2<Composer, Int, Unit>
}
