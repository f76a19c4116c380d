/*
 * Draws a centered refund status screen with an icon, an optional title, a subtitle, an optional
 * action button and an optional details card, plus an optional live chat button at the bottom.
 * RefundInfoView picks which parts appear from its nullable parameters. It hands a non-null
 * Details to the private RefundDetailsView, which renders it as a rounded, tinted card.
 */
package refund_status.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.buttons.LiveChatButton
import resources.R

@Composable
fun RefundInfoView(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String? = null,
    subtitle: String,
    details: Details? = null,
    action: Action? = null,
    onClick: (() -> Unit)? = null
) {
    // Only the children actually emitted are separated by 24 dp, and the two spacers count as
    // children.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one after the details split the leftover height equally, so the
        // content block sits centered above the chat button.
        Spacer(Modifier.weight(1f))
        // A null content description marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        // When title is null no text is emitted, so no gap is reserved for it.
        title?.let {
            Text(
                title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
        Text(
            subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
        // The button runs the Action's own callback; onClick is separate and only drives the chat
        // button.
        action?.let {
            FilledButton(
                onClick = it.onClick,
                text = it.text
            )
        }
        details?.let { RefundDetailsView(details) }
        Spacer(Modifier.weight(1f))
        // Without onClick no chat button is drawn, and the lower spacer ends the column.
        onClick?.let { LiveChatButton(it) }
    }
}

@Composable
private fun RefundDetailsView(details: Details) {
    // clip comes before background so the tint follows the rounded shape, and padding comes last
    // so it insets the texts inside the tinted area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.refund_details_title),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = details.refundAmount,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineMedium
        )
        Text(
            text = details.address,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
