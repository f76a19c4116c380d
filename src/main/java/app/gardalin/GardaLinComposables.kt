/*
 * Exposes the info sheet content as two composable lambdas, one in a column scope, one standalone.
 */
package app.gardalin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object GardaLinComposables {
    val sheetContent: @Composable ColumnScope.() -> Unit = { GardaLinInfoSheetContent() }
    val stampContent: @Composable () -> Unit = { GardaLinInfoSheetContent() }
}
