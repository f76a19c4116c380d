/*
 * Shows a bottom sheet for picking a departure airport. The airports passed in are wrapped as
 * searchable items, sorted by name, held in remembered state and handed to the shared selection
 * sheet. Each row is drawn through the lambda kept in AirportSheetLambdas, which calls
 * showAirportItem, which draws the private row view. Picking an item reports only its underlying
 * Airport to the caller.
 */
package app.proofs.departure

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.proof.Airport
import app.compose.util.isPreviewMode
import androidx.compose.foundation.layout.BoxScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import selection.SelectionBottomSheet

private val airports = listOf(
    Airport("BFS", "Belfast International Airport", 0.0, 0.0),
    Airport("BHX", "Birmingham International Airport", 0.0, 0.0),
    Airport("MXP", "Malpensa International Airport", 0.0, 0.0),
    Airport("NAP", "Naples International Airport", 0.0, 0.0),
    Airport("KRK", "Krak\u00f3w John Paul II International Airport", 0.0, 0.0)
)

/**
 * Draws one row with the airport name at the start and its IATA code at the end.
 */
@Composable
private fun AirportSelectionItemView(
    scope: BoxScope,
    item: AirportSelectionItem
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Text(
            text = item.airport.name,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        // The weighted spacer takes all leftover width, so the IATA code sits against the far edge
        // whatever the name's length.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = item.airport.iata,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Public entry point to the private row view, so AirportSheetLambdas in another file can draw a
 * row.
 */
@Composable
fun showAirportItem(
    scope: BoxScope,
    item: AirportSelectionItem
) {
    AirportSelectionItemView(scope, item)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DepartureAirportSelectionBottomSheet(
    sheetState: SheetState = rememberModalBottomSheetState(),
    airports: List<Airport>,
    onAirportSelected: (Airport) -> Unit,
    onDismiss: () -> Unit
) {
    // Starts empty, so outside preview the sheet first shows no items until the effect below fills
    // the list.
    val airportItems = remember { mutableStateOf<List<AirportSelectionItem>>(emptyList()) }

    // In preview mode the items are built directly instead of in a background effect
    if (isPreviewMode.invoke()) {
        airportItems.value = airports
            .map { airport -> AirportSelectionItem(airport) }
            .sortedBy { airportItem -> airportItem.airport.name }
    } else {
        // Keyed on the airports list, so passing a different list restarts the effect and rebuilds
        // the items; mapping and sorting run on Dispatchers.Default, off the main thread. For
        // example, BHX and BFS sort to Belfast before Birmingham.
        LaunchedEffect(airports) {
            withContext(Dispatchers.Default) {
                airportItems.value = airports
                    .map { airport -> AirportSelectionItem(airport) }
                    .sortedBy { airportItem -> airportItem.airport.name }
            }
        }
    }

    SelectionBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
        items = airportItems.value,
        onItemSelected = remember(onAirportSelected) { { item: AirportSelectionItem -> onAirportSelected(item.airport) } },
        itemView = AirportSheetLambdas.lambda
    )
}
