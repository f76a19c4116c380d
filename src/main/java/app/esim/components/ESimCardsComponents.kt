/*
 * Renders a scrolling list of eSIM plan cards. ESimCardsView puts one ESimCardView per card in a
 * LazyColumn. Each card view asks rememberStatusConfig to turn the card's PlanStatus and dates
 * into an ESimCardStatusConfig. It then draws the flag, region name and status line, and adds a
 * usage bar and remaining-data text only when the config carries them. A tap anywhere on a card
 * passes that card to the caller's onClick.
 */
package app.esim.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.util.clickableWithRipple
import app.compose.util.isPreviewMode as previewModeLambda
import app.res.ColorIds
import app.res.StringIds
import io.brarorix.pie.common.domain.model.esim.ESimCard
import esim.CountryRegions
import esim.model.PlanStatus
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Maps the card's status to display text, color and optional usage values; day counts are whole
 * ChronoUnit.DAYS between currentDate and the card's date.
 */
@Composable
private fun rememberStatusConfig(card: ESimCard): ESimCardStatusConfig {
    val isPreviewMode = previewModeLambda
    // Fixed reference date in preview mode
    val currentDate = if (!isPreviewMode()) {
        LocalDate.now()
    } else {
        LocalDate.of(2024, 4, 10)
    }

    // The when is an expression, so it must cover every PlanStatus; only ACTIVE fills progress and
    // remainingData, and only NOT_INSTALLED overrides the default status color.
    val config = when (card.status) {
        PlanStatus.NOT_INSTALLED -> {
            ESimCardStatusConfig(
                statusText = stringResource(StringIds.notInstalled),
                statusColorRes = ColorIds.notInstalledStatus
            )
        }

        // Five days before startDate this gives 5, on the day itself 0, and once startDate has
        // passed a negative number.
        PlanStatus.NOT_ACTIVE -> {
            ESimCardStatusConfig(
                statusText = stringResource(
                    StringIds.daysToActivation,
                    currentDate.until(card.startDate, ChronoUnit.DAYS)
                )
            )
        }

        // usedDataPercentage reaches the bar as a 0..100 value; the remaining amount comes already
        // formatted from the card and is inserted into the remainingData string.
        PlanStatus.ACTIVE -> {
            ESimCardStatusConfig(
                statusText = stringResource(
                    StringIds.daysToEnd,
                    currentDate.until(card.endDate, ChronoUnit.DAYS)
                ),
                progress = card.usedDataPercentage,
                remainingData = stringResource(
                    StringIds.remainingData,
                    card.formattedRemainingDataLimitInGb
                )
            )
        }

        PlanStatus.EXPIRED -> {
            ESimCardStatusConfig(
                statusText = stringResource(StringIds.expired)
            )
        }
    }

    // The config is built on every recomposition, but remember keyed on card returns the one
    // stored when an equal card was last seen; only a card unequal to the previous key replaces
    // it.
    return remember(card) { config }
}

/**
 * Draws one card from its config and reports taps with the card itself.
 */
@Composable
private fun ESimCardView(
    card: ESimCard, onClick: (ESimCard) -> Unit
) {
    val config = rememberStatusConfig(card)

    // Modifier order matters: clip precedes background so the surface fill gets rounded corners,
    // and clickableWithRipple precedes padding so the padded area is tappable too.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickableWithRipple { onClick.invoke(card) }
            .padding(16.dp)
    ) {
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Country flag
                val imageRes = CountryRegions.regionIds.get(card.regionCode)
                // A regionCode with no entry in regionIds gets no flag, and the text column then
                // starts at the row's left edge.
                if (imageRes != null) {
                    Image(
                        painter = painterResource(imageRes),
                        contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .clip(MaterialTheme.shapes.small),
                    )
                }

                Column {
                    Text(
                        text = card.regionName,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Text(
                        text = config.statusText,
                        color = colorResource(config.statusColorRes),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            // The smart cast to non-null works because progress is a val of a class in this
            // module. The indicator takes 0..1, the used percentage 0..100.
            if (config.progress != null) {
                LinearProgressIndicator(
                    progress = { config.progress / 100f },
                    modifier = Modifier.padding(top = 16.dp)
                )
            }

            // Only ACTIVE plans set this; it is drawn right-aligned below the bar.
            if (config.remainingData != null) {
                Text(
                    text = config.remainingData,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Each card becomes one lazily composed item spaced 10 dp apart, and onClick is passed unchanged
 * to every item.
 */
@Composable
fun ESimCardsView(
    modifier: Modifier = Modifier, cards: List<ESimCard>, onClick: (ESimCard) -> Unit
) {
    LazyColumn(
        modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // No key is given, so Compose identifies items by their position in cards.
        items(cards) { card ->
            ESimCardView(card, onClick)
        }
    }
}
