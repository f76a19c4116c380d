package app.selection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the shared composable lambda that draws the text field icon.
 */
object OutlinedTextFieldComposables {
    /**
     * Built once and shared; the same key appears in its trace call.
     */
    val composable: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1566340808,
        false,
        OutlinedTextFieldContent,
    ) as Function2<Composer, Int, Unit>
}
