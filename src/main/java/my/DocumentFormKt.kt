/*
 * Shows an editable form for identity document details and keeps none of the field values itself.
 * Each edit builds a copy of documentParams with one field changed and hands it to
 * onDocumentParamsChange, so the caller has to pass the new value back in for the field to show
 * it. The passport origin adds sex, issuing country and expiry date fields. Both country fields
 * open one shared picker: local state records which field opened it, and the picker's callback
 * writes the chosen country into nationality or authority. While isLoading is true, the text
 * fields are read-only and the selector and country fields are disabled.
 */
package my

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.document.Gender
import app.selection.OutlinedSelectionField as FormCountryField
import app.selection.OutlinedDateSelectionField as FormDateField
import app.selection.OutlinedDropdownMenuSelectionField as FormSelector
import app.selection.OutlinedTextField as FormTextField
import app.model2.Country
import app.options.DocumentTypeOption
import app.passport.DocumentParams
import country.selection.CountrySelectionBottomSheet as CountryPickerDialog
import resources.R
import selector.SelectorItem
import app.validation.NotBlankValidator
import java.util.Locale

/**
 * Composable for the whole form, drawn from documentParams on every recomposition; it shows
 * nothing when origin is null.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun DocumentForm(
    modifier: Modifier = Modifier,
    origin: DocumentTypeOption.Origin?,
    documentParams: DocumentParams,
    countries: List<Country>,
    isLoading: Boolean,
    onDocumentParamsChange: (DocumentParams) -> Unit,
) {
    // This returns before any remember call, so the picker state below only exists once an origin
    // is given.
    if (origin == null) return

    // Whether the country picker is shown, and which country field it fills
    var flag by remember { mutableStateOf(false) }
    var selection by remember { mutableStateOf<CountryRole?>(null) }
// The controller can be null, which is why the done action calls hide through a safe call.
val keyboardController = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
val focusManager = androidx.compose.ui.platform.LocalFocusManager.current

    // "Done" closes the keyboard, "next" moves on to the following field
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            keyboardController?.hide()
        },
        onNext = { focusManager.moveFocus(FocusDirection.Next) },
    )

    Column(
        modifier = modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The document number is the only field that is forced to upper case, both by the keyboard
        // option and by the change handler.
        FormTextField(
            value = documentParams.number,
            onValueChange = {
                onDocumentParamsChange(documentParams.copy(number = it.uppercase(Locale.ROOT)))
            },
            label = stringResource(R.string.document_number),
            readOnly = isLoading,
            imeAction = ImeAction.Next,
            keyboardActions = keyboardActions,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
            validators = listOf(NotBlankValidator()),
        )
        // Given names have no validator, while surname, nationality and the dates each carry a
        // NotBlankValidator.
        FormTextField(
            value = documentParams.givenNames,
            onValueChange = { onDocumentParamsChange(documentParams.copy(givenNames = it)) },
            label = stringResource(R.string.first_name),
            readOnly = isLoading,
            imeAction = ImeAction.Next,
            keyboardActions = keyboardActions,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
            ),
        )
        FormTextField(
            value = documentParams.surname,
            onValueChange = { onDocumentParamsChange(documentParams.copy(surname = it)) },
            label = stringResource(R.string.last_name),
            readOnly = isLoading,
            imeAction = ImeAction.Next,
            keyboardActions = keyboardActions,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
            ),
            validators = listOf(NotBlankValidator()),
        )
        if (origin == DocumentTypeOption.Origin.PASSPORT) {
            // Builds one selector item per Gender constant, so a new constant shows up here once
            // the label mapping below covers it.
            val sexItems = Gender.entries.map { it.toSexSelectorItem() }
            FormSelector(
                items = sexItems,
                selectedItem = documentParams.sex?.toSexSelectorItem(),
                onItemSelected = { onDocumentParamsChange(documentParams.copy(sex = it.value)) },
                label = stringResource(R.string.sex),
                enabled = !isLoading,
            )
        }
        FormCountryField(
            label = stringResource(R.string.nationality),
            value = documentParams.nationality?.name ?: "",
            enabled = !isLoading,
            onClick = remember {
                {
                    // The role is set before the flag so that the picker gets the right tag the
                    // first time it is composed.
                    selection = CountryRole.COUNTRY_OF_NATIONALITY
                    flag = true
                }
            },
            validators = listOf(NotBlankValidator()),
        )
        // Issuing country is a passport-only field, and it shares the picker with nationality.
        if (origin == DocumentTypeOption.Origin.PASSPORT) {
            FormCountryField(
                label = stringResource(R.string.issuing_country),
                value = documentParams.authority?.name ?: "",
                enabled = !isLoading,
                onClick = remember {
                    {
                        selection = CountryRole.COUNTRY_OF_AUTHORITY
                        flag = true
                    }
                },
                validators = listOf(NotBlankValidator()),
            )
        }
        FormDateField(
            label = stringResource(R.string.birth_date),
            date = documentParams.dateOfBirth,
            onDateSelected = { onDocumentParamsChange(documentParams.copy(dateOfBirth = it)) },
            validators = listOf(NotBlankValidator()),
        )
        // Expiry date is requested only for the passport origin.
        if (origin == DocumentTypeOption.Origin.PASSPORT) {
            FormDateField(
                label = stringResource(R.string.expiry_date),
                date = documentParams.dateOfExpiration,
                onDateSelected = { onDocumentParamsChange(documentParams.copy(dateOfExpiration = it)) },
                validators = listOf(NotBlankValidator()),
            )
        }
        if (flag) {
            // One picker serves both country fields; it stays composed as long as flag is true,
            // and only onDismiss sets flag back to false.
            CountryPickerDialog(
                countries = countries,
                selectionTag = selection?.name ?: "",
                onCountrySelected = { country, selectionTag ->
                    selection = null
                    // The tag tells which of the two country fields the picker was opened for
                    when (CountryRole.valueOf(selectionTag)) {
                        CountryRole.COUNTRY_OF_NATIONALITY ->
                            onDocumentParamsChange(documentParams.copy(nationality = country))
                        CountryRole.COUNTRY_OF_AUTHORITY ->
                            onDocumentParamsChange(documentParams.copy(authority = country))
                    }
                },
                onDismiss = remember { { flag = false } },
            )
        }
    }
}

/**
 * Pairs a Gender with its localized label for the sex selector; it is composable because
 * stringResource needs a composition.
 */
@Composable
private fun Gender.toSexSelectorItem(): SelectorItem<Gender> {
    // The when is exhaustive over Gender, so adding a constant fails to compile until it gets a
    // label here.
    val labelRes = when (this) {
        Gender.MALE -> R.string.sex_male
        Gender.FEMALE -> R.string.sex_female
        Gender.OTHER -> R.string.sex_other
    }
    return SelectorItem(this, stringResource(labelRes))
}
