/*
 * Renders the eSim home screen inside a scrolling column with a top app bar, and chooses one body
 * out of three from the view state. The body is an unsupported-device message, the list of owned
 * cards, or the empty-state help content. Screen-level callbacks are passed down unchanged to
 * those child views, so this composable holds no state of its own.
 */
package app.esim.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.res.CommonStringIds
import app.esim.ESimHomeViewState
import app.res.StringIds
import app.topappbar.TopBarAction.TextAction
import app.ui.components.HtmlText2
import app.ui.components.ScrollableColumnWithTopAppBar
import io.brarorix.pie.common.domain.model.esim.ESimCard
import esim.EsimTopic
import androidx.compose.ui.res.stringResource

@Composable
fun ESimHomeView(
    viewState: ESimHomeViewState,
    onHelpArticleLinkClicked: (EsimTopic) -> Unit,
    onHelpCenterLinkClicked: () -> Unit,
    onBackClick: () -> Unit,
    onCardPurchaseClick: () -> Unit,
    onESimCardClick: (ESimCard) -> Unit,
) {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
    ) {
        // The buy action is disabled whenever the device is not eSim compatible, so purchase is
        // blocked even though the title and back navigation still work.
        ScrollableColumnWithTopAppBar(
            modifier = Modifier.padding(16.dp),
            title = stringResource(id = CommonStringIds.my_cards),
            containerColor = MaterialTheme.colorScheme.background,
            actions = listOf(
                TextAction(
                    label = stringResource(id = StringIds.buy_new_card),
                    onClick = onCardPurchaseClick,
                    isEnabled = viewState.isDeviceESimCompatible,
                ),
            ),
            onBackClick = onBackClick,
        ) {
            ESimHomeContent(
                viewState,
                onHelpArticleLinkClicked,
                onHelpCenterLinkClicked,
                onESimCardClick,
            )
        }
    }
}

/**
 * Branch order matters: compatibility is checked first, so an incompatible device shows only the
 * help message even if the view state still holds cards.
 */
@Composable
private fun ColumnScope.ESimHomeContent(
    viewState: ESimHomeViewState,
    onHelpArticleLinkClicked: (EsimTopic) -> Unit,
    onHelpCenterLinkClicked: () -> Unit,
    onESimCardClick: (ESimCard) -> Unit,
) = when {
    !viewState.isDeviceESimCompatible -> {
        // Any link in the HTML text opens the supported-devices article, whatever link the text
        // actually contains.
        HtmlText2(
            modifier = Modifier.fillMaxWidth(),
            textRes = StringIds.esim_no_api,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge,
            onLinkClick = {
                onHelpArticleLinkClicked(EsimTopic.SUPPORTED_DEVICES)
            },
        )
    }
    viewState.eSimCards.isNotEmpty() -> {
        // The list's height is capped at the current screen height in dp (a 780dp-tall screen caps
        // it at 780dp), which keeps it bounded inside the scrolling parent column.
        ESimCardsView(
            modifier = Modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp),
            cards = viewState.eSimCards,
            onClick = onESimCardClick,
        )
    }
    else -> {
        // Reached only for a compatible device with an empty card list.
        NoESimCardsView(onHelpArticleLinkClicked, onHelpCenterLinkClicked)
    }
}
