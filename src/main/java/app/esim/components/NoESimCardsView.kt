/*
 * Builds the empty-state content shown when the device supports eSim but has no cards. It stacks a
 * message, a short FAQ card and a help-center prompt. Each FAQ row forwards a fixed EsimTopic
 * through the article callback, and the closing text sends any link tap to the help-center
 * callback. The private helpers only compose the FAQ card.
 */
package app.esim.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.util.clickableWithRipple
import app.res.StringIds
import app.ui.components.HtmlText2
import esim.EsimTopic

/**
 * Padding is applied before the background, so the 1dp line is painted only from 16dp in. Drawn in
 * the screen background colour, it shows as an inset gap between the surface-coloured rows.
 */
@Composable
private fun Divider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(start = 16.dp)
            .background(MaterialTheme.colorScheme.background),
    )
}

/**
 * Clipping comes before the background, so the surface fill gets the 10dp rounded corners. The
 * four rows are fixed and map one-to-one onto EsimTopic values in the order shown.
 */
@Composable
private fun FaqView(
    onHelpArticleLinkClicked: (EsimTopic) -> Unit,
) { 
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.surface),
    ) {
        Item(StringIds.what_is_esim) {
            onHelpArticleLinkClicked(EsimTopic.WHAT_IS_ESIM)
        }
        Divider()
        Item(StringIds.supported_devices) {
            onHelpArticleLinkClicked(EsimTopic.SUPPORTED_DEVICES)
        }
        Divider()
        Item(StringIds.what_else) {
            onHelpArticleLinkClicked(EsimTopic.ACCEPTED_PAYMENT_METHODS)
        }
        Divider()
        Item(StringIds.what_happen) {
            onHelpArticleLinkClicked(EsimTopic.DATA_EXPIRATION)
        }
    }
}

/**
 * The click modifier comes before padding, so the ripple and tap area cover the full-width row
 * including its 16dp/8dp padding, not just the text bounds.
 */
@Composable
private fun Item(@StringRes stringRes: Int, onClick: () -> Unit) {
    Text(
        text = stringResource(id = stringRes),
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = onClick)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        color = MaterialTheme.colorScheme.onSurface,
    )
}

/**
 * A public entry point that holds no state. Each child is separated by 16dp through spacedBy, so
 * no explicit spacers are needed between the texts and the FAQ card.
 */
@Composable
fun NoESimCardsView(
    onHelpArticleLinkClicked: (EsimTopic) -> Unit,
    onHelpCenterLinkClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(id = StringIds.esim_no_cards),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = stringResource(id = StringIds.let_us_explain),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge,
        )
        FaqView(onHelpArticleLinkClicked)
        // The clicked link is ignored: every link in this text calls the help-center callback.
        HtmlText2(
            textRes = StringIds.tell_us,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
            onLinkClick = {
                onHelpCenterLinkClicked()
            },
        )
    }
}
