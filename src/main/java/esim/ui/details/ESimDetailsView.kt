/*
 * Renders an eSIM card's details from its view state and hands the shown card back through the
 * click callbacks. While the card is null, the column under the top bar stays empty and the title
 * is an empty string. Once the card is set, the usage chart, the add-data button and the
 * install-instructions link appear in that order, spaced 16dp apart.
 */
package esim.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.buttons.TextButton
import app.res.StringIds
import app.ui.components.ScrollableColumnWithTopAppBar
import esim.details.ESimDetailsViewState
import io.brarorix.pie.common.domain.model.esim.ESimCard
import io.brarorix.pie.esim.R

/**
 * The eSIM's details: its data usage chart, the button that adds data (a top-up) and the link to
 * the install instructions. Shows only the top bar until the card is loaded.
 */
@Composable
fun ESimDetailsView(
    viewState: ESimDetailsViewState,
    onAddDataClick: (ESimCard) -> Unit,
    onInstallInstructionsClick: (ESimCard) -> Unit,
    onBackClick: () -> Unit,
) {
    val eSimCard = viewState.eSimCard
    Box(modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxSize()) {
        ScrollableColumnWithTopAppBar(
            modifier = Modifier.padding(16.dp),
            title = eSimCard?.regionName.orEmpty(),
            onBackClick = onBackClick,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The null check smart-casts eSimCard, so the chart gets a non-null card. The lambdas
            // below also capture the card shown in this composition, and that exact object is what
            // reaches the callbacks.
            if (eSimCard != null) {
                ESimDataChartView(eSimCard = eSimCard)
                // The click lambdas are rebuilt on each recomposition. If a later state holds a
                // different card, a tap sends that newer card instead.
                FilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.esim_add_data),
                    onClick = { onAddDataClick(eSimCard) },
                )
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(StringIds.installInstructions),
                    onClick = { onInstallInstructionsClick(eSimCard) },
                )
            }
        }
    }
}
