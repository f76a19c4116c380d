/*
 * Holds the two text composables the eSIM install view shows, each reading a string resource. Both
 * are vars, so other code can replace the content.
 */
package esim.install

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R

// Text content shown by the eSIM install view.
object ESimInstallComposables {
    var primaryLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.esim_install_primary_label))
    }

    var secondaryLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.esim_install_secondary_label))
    }
}
