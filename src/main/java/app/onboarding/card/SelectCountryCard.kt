/*
 * Shows a country picker field and a continue button inside a column, keeping the choice in
 * saveable local state seeded from params. Tapping the field sets a flag that opens a bottom sheet
 * listing viewState.countries. A pick copies that country into the state, and the flag is cleared
 * only in onDismiss. The continue button is enabled once a country is set and passes the current
 * params to onContinueClick.
 */
package app.onboarding.card

import components.AuthFilledButton
import app.selection.OutlinedSelectionField
import app.validation.NotBlankValidator
import auth3.isUnset
import country.selection.CountrySelectionBottomSheet
import io.brarorix.pie.onboarding.ui.auth.AuthViewState
import strings.ResetPasswordStrings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.SelectCountryCard(
    viewState: AuthViewState,
    onContinueClick: (SelectCountryParams) -> Unit,
    params: SelectCountryParams = SelectCountryParams(),
) {
    // rememberSaveable stores this in the saved-state bundle, which is why SelectCountryParams is
    // Parcelable. It has no keys, so params is read only on first composition and a later argument
    // is ignored.
    val countryState = rememberSaveable { mutableStateOf(params) }
    // Plain remember, so an open sheet is not restored after the state is recreated.
    val openCountryBottomSheetState = remember {
        mutableStateOf(false)
    }

    // With no country the value is an empty string, which NotBlankValidator treats as blank.
    OutlinedSelectionField(
        label = stringResource(ResetPasswordStrings.countryLabel),
        value = countryState.value.country?.name ?: "",
        enabled = viewState.actionInProgress.isUnset(),
        onClick = { openCountryBottomSheetState.value = true },
        validators = listOf(NotBlankValidator()),
    )

    AuthFilledButton(
        modifier = Modifier.padding(
            top = 24.dp,
            bottom = 16.dp,
        ),
        text = stringResource(ResetPasswordStrings.continueText),
        enabled = countryState.value.hasCountry(),
        loading = viewState.actionInProgress != null,
        onClick = { onContinueClick.invoke(countryState.value) },
    )

    // A null country list opens the sheet with no entries rather than failing.
    if (openCountryBottomSheetState.value) {
        CountrySelectionBottomSheet(
            countries = viewState.countries ?: emptyList(),
            selectionTag = "",
            onCountrySelected = { country, _ ->
                countryState.value = countryState.value.copy(country = country)
            },
            onDismiss = { openCountryBottomSheetState.value = false },
        )
    }
}
