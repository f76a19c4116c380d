/*
 * Shows the single password-requirements line by delegating to PasswordRequirementItem with the
 * requirements string resource and 16 dp padding on every side.
 */
package components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.R

@Composable
fun PasswordRequirementsOutline(modifier: Modifier = Modifier, isSatisfied: Boolean, enabled: Boolean = true) {
    // The padding is appended to the caller's modifier, so any padding the caller sets sits
    // outside these 16 dp.
    PasswordRequirementItem(modifier = modifier.padding(16.dp),
            isSatisfied = isSatisfied,
            text = stringResource(id = R.string.password_requirements),
                            enabled = enabled)
}
