/*
 * Renders an editable address form driven entirely by the caller's AddressParams. Every edit
 * builds a copy with one field changed and passes it to onAddressParamsChange, so the shown values
 * change only when the caller passes the updated params back in. The country is not typed; tapping
 * its field opens a bottom sheet picker, and the open flag for that sheet is the only state kept
 * locally. All text fields share one set of keyboard actions, so the IME moves focus from field to
 * field and the last field closes the keyboard.
 */
package app.address2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.proof.navigation.R
import country.selection.CountrySelectionBottomSheet
import app.model2.Country
import app.selection.OutlinedSelectionField
import app.selection.OutlinedTextField
import app.validation.NotBlankValidator

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun HomeAddressFormView(
    modifier: Modifier,
    addressParams: AddressParams,
    countries: List<Country>,
    isEnabled: Boolean,
    onAddressParamsChange: (AddressParams) -> Unit
) {
    // Set by tapping the country field and cleared in onDismiss; the selection callback leaves it
    // unchanged.
    var isCountryPickerOpen by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Shared by all text fields: "Done" closes the keyboard, "Next" moves to the following field
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            keyboardController?.hide()
        },
        onNext = {
            focusManager.moveFocus(FocusDirection.Next)
        }
    )


    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The shown value is the chosen country's name, or empty when none is set, and changes
        // come through the picker opened by onClick.
        OutlinedSelectionField(
            value = addressParams.country?.name.orEmpty(),
            label = stringResource(id = R.string.home_address_country),
            enabled = isEnabled,
            onClick = { isCountryPickerOpen = true },
            validators = listOf(NotBlankValidator()),
        )
        // Each onValueChange copies the params from the current composition, so the caller must
        // feed the result back before the next keystroke builds on it. For example, typing "B"
        // after "A" sends address1 = "AB" with every other field unchanged.
        OutlinedTextField(
            value = addressParams.address1,
            onValueChange = { onAddressParamsChange(addressParams.copy(address1 = it)) },
            label = stringResource(R.string.home_address_line1),
            enabled = isEnabled,
            imeAction = ImeAction.Next,
            validators = listOf(NotBlankValidator()),
            keyboardActions = keyboardActions
        )
        // Has no validator, which matches AddressParams.isValid not requiring address2.
        OutlinedTextField(
            value = addressParams.address2,
            onValueChange = { onAddressParamsChange(addressParams.copy(address2 = it)) },
            label = stringResource(R.string.home_address_line2),
            enabled = isEnabled,
            imeAction = ImeAction.Next,
            keyboardActions = keyboardActions
        )
        OutlinedTextField(
            value = addressParams.city,
            onValueChange = { onAddressParamsChange(addressParams.copy(city = it)) },
            label = stringResource(R.string.home_address_city),
            enabled = isEnabled,
            imeAction = ImeAction.Next,
            keyboardActions = keyboardActions,
            validators = listOf(NotBlankValidator()),
        )
        // The last field uses ImeAction.Done, so the shared onDone clears focus and hides the
        // keyboard instead of moving on.
        OutlinedTextField(
            value = addressParams.postalCode,
            onValueChange = { onAddressParamsChange(addressParams.copy(postalCode = it)) },
            label = stringResource(R.string.home_address_postal_code),
            enabled = isEnabled,
            imeAction = ImeAction.Done,
            keyboardActions = keyboardActions,
            validators = listOf(NotBlankValidator()),
        )
    }
    // The picker is composed only while the flag is set, and choosing a country reports a copy
    // with only the country replaced.
    if (isCountryPickerOpen) {
        CountrySelectionBottomSheet(
            countries = countries,
            selectionTag = "",
            onCountrySelected = { item, _ ->
                onAddressParamsChange(addressParams.copy(country = item))
            },
            onDismiss = { isCountryPickerOpen = false },
        )
    }
}
