/*
 * Renders a rounded surface card that shows a labelled activation code next to a copy button. The
 * caller supplies both the code text and the copy handler. The card therefore holds no state and
 * copies nothing itself. Tapping the icon only forwards to the callback.
 */
package esim.install

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.StringIds
import app.res.ViewIds
import app.buttons.IconButton
import androidx.compose.material3.MaterialTheme

@Composable
internal fun ManualInstallContent(modifier: Modifier = Modifier, activationCode: String, onActivationCodeCopyClick: () -> Unit) {
  Row(
    modifier = modifier
      .clip(MaterialTheme.shapes.medium)
      .background(MaterialTheme.colorScheme.surface)
      .padding(16.dp),
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Weight 1f gives the text column all the width the button leaves, so a long code wraps
    // instead of pushing the icon out of the row.
    Column(modifier = Modifier.weight(1f)) {
      Text(
        text = stringResource(StringIds.activationCodeLabel),
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurface
      )
      Text(
        text = activationCode,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant
      )
    }
    IconButton(
      icon = ViewIds.copyIcon,
      onClick = { onActivationCodeCopyClick() },
      tint = MaterialTheme.colorScheme.primary
    )
  }
}
