/*
 * Draws one clickable row: an optional leading icon, a label that fills the spare width, and a
 * trailing marker chosen from the optional ProofState. The state is first mapped to a drawable, or
 * to nothing, and the trailing slot then shows that drawable, a spinner for LOADING, or stays
 * empty.
 */
package claimdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.util.clickableWithRipple
import app.icons.R
import app.proof.state.ProofNavigation.ProofStep.ProofState

@Composable
fun ListItemView(
    modifier: Modifier = Modifier,
    status: ProofState? = null,
    label: String,
    iconResId: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // LOADING shows a progress indicator instead of an icon; NEW shows nothing
    val statusIcon = when (status) {
        // Only these three states have a drawable, so any other state, including null, leaves
        // statusIcon null.
        ProofState.DONE -> R.drawable.ic_status_done
        ProofState.WARNING -> R.drawable.ic_status_warning
        ProofState.DRAFT -> R.drawable.ic_status_draft
        else -> null
    }

    // The clip comes before the click modifier so that whatever the click modifier draws stays
    // inside the large shape. Padding comes after it, so the 8dp above and below is part of the
    // tap area.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.large)
            .clickableWithRipple(enabled, onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The leading icon is drawn only when a resource id is given; otherwise the label starts
        // at the row's edge.
        iconResId?.let { resId ->
            Icon(
                painter = painterResource(id = resId),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // With weight 1f the label takes all the width left over, which pushes the status marker
        // to the end.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
        // For DONE the drawable branch is taken. For LOADING statusIcon is null, so the spinner
        // branch runs. For NEW or null neither branch matches and the end of the row stays empty.
        when {
            statusIcon != null -> {
                Icon(
                    painter = painterResource(id = statusIcon),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            status == ProofState.LOADING -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
