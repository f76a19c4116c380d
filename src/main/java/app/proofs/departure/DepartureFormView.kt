/*
 * Renders a departure form with a travel method, a date and, for flights, a departure country and
 * airport. The caller owns the form values: every edit copies departureFormParams and hands the
 * copy to onDepartureParamsChange, so a field only changes if the caller passes the new params
 * back in. The only state kept here is whether each bottom sheet is open. The country field opens
 * one sheet and the airport field opens the other; the airport field stays disabled until a
 * country has been chosen.
 */
package app.proofs.departure

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.selection.OutlinedDateSelectionField
import app.selection.OutlinedDropdownMenuSelectionField
import app.selection.OutlinedSelectionField
import app.validation.NotBlankValidator
import app.proofs.R
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption

/**
 * The opt-in covers Material 3 APIs marked as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DepartureFormView(
    modifier: Modifier,
    departureFormParams: DepartureFormParams,
    departureFormMetadata: DepartureFormMetadata,
    enabled: Boolean,
    yearRange: IntRange,
    onDepartureParamsChange: (DepartureFormParams) -> Unit
) {

    // remember keeps this flag across recompositions but not across configuration changes.
    var isFirstSectionBottomSheetShown by remember {
        mutableStateOf(false)
    }

    var isSecondSectionBottomSheetShown by remember {
        mutableStateOf(false)
    }

    // Both conditions must hold. If the method is FLIGHT but the metadata flag is false, only the
    // method and date fields appear.
    val isFlightFullInputVisible = departureFormMetadata.requireDepartureLocationForFlightMethod && departureFormParams.isFlightMethod

    Column(
        modifier = modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each available option is mapped to a selector item every time this recomposes, so the
        // item names always follow the current string resources.
        OutlinedDropdownMenuSelectionField(
            items = departureFormMetadata.availableMethods.map { method -> method.toDepartureMethodSelectorItem() },
            selectedItem = departureFormParams.method?.toDepartureMethodSelectorItem(),
            onItemSelected = {
                onDepartureParamsChange(
                    departureFormParams.copy(method = it.method)
                )
            },
            label = stringResource(R.string.select_method),
            enabled = enabled,
            validators = listOf(NotBlankValidator())
        )

        OutlinedDateSelectionField(
            label = stringResource(R.string.enter_date),
            date = departureFormParams.date,
            onDateSelected = { date -> onDepartureParamsChange(departureFormParams.copy(date = date)) },
            enabled = enabled,
            yearRange = yearRange,
            validators = listOf(NotBlankValidator())
        )

        // Country and airport values stay in the params even while these fields are hidden,
        // because switching the method only copies the method.
        if (isFlightFullInputVisible) {
            OutlinedSelectionField(
                value = departureFormParams.countryWithAirports?.country?.name.orEmpty(),
                label = stringResource(R.string.select_departure_country),
                enabled = enabled,
                onClick = { isFirstSectionBottomSheetShown = true },
                validators = listOf(NotBlankValidator())
            )

            // The airport choices come from the selected country, so picking an airport only
            // becomes possible after a country is chosen.
            OutlinedSelectionField(
                value = departureFormParams.airport?.name.orEmpty(),
                label = stringResource(R.string.select_departure_airport),
                enabled = enabled && departureFormParams.countryWithAirports != null,
                onClick = { isSecondSectionBottomSheetShown = true },
                validators = listOf(NotBlankValidator())
            )
        }
    }

    // The sheets share this guard with the fields. If the method changes away from flight while a
    // sheet is open, the sheet disappears but its flag stays true. It reopens if flight is
    // selected again.
    if (isFlightFullInputVisible) {
        if (isFirstSectionBottomSheetShown) {
            DepartureCountrySelectionBottomSheet(
                countries = departureFormMetadata.availableCountries,
                onCountrySelected = {
                    onDepartureParamsChange(
                        departureFormParams.withCountryWithAirports(newCountryWithAirports = it)
                    )
                },
                onDismiss = { isFirstSectionBottomSheetShown = false }
            )
        }
        if (isSecondSectionBottomSheetShown) {
            DepartureAirportSelectionBottomSheet(
                airports = departureFormParams.countryWithAirports?.airports ?: listOf(),
                onAirportSelected = { onDepartureParamsChange(departureFormParams.copy(airport = it)) },
                onDismiss = { isSecondSectionBottomSheetShown = false }
            )
        }
    }

}


/**
 * This is composable because stringResource needs a composition. The when has no else branch, so
 * adding a TravelTypeOption value requires a new branch here.
 */
@Composable
private fun TravelTypeOption.toDepartureMethodSelectorItem() = DepartureMethodSelectorItem(
    method = this, name = when (this) {
        TravelTypeOption.FLIGHT -> stringResource(R.string.flight)
        TravelTypeOption.CAR -> stringResource(R.string.car)
        TravelTypeOption.TRAIN -> stringResource(R.string.train)
        TravelTypeOption.BOAT -> stringResource(R.string.boat)
    }
)
