/*
 * Shows a finished document's number, full name, nationality and date of birth as fields the user
 * cannot change. Nothing is drawn unless the params report themselves complete. Otherwise the four
 * fields are stacked in a surface-coloured column, and a transparent box of the same size is laid
 * over them. Every change callback is empty, so any input that did get through would be dropped.
 */
package my

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passport.DocumentParams
import app.proof.navigation.RecognitionMode
import app.selection.OutlinedDateSelectionField
import app.selection.OutlinedTextField

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ReadOnlyDocumentFormView(
    modifier: Modifier = Modifier,
    documentParams: DocumentParams,
) {
    // Returns before composing anything when isComplete is false, so an incomplete document takes
    // up no space in the parent layout.
    if (!documentParams.isComplete) return

    // The outer Box sizes itself to the column. This lets the overlay below use matchParentSize to
    // cover exactly the fields and nothing more.
    Box {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            OutlinedTextField(
                value = documentParams.number,
                onValueChange = {},
                label = stringResource(RecognitionMode.documentNumber),
            )
            OutlinedTextField(
                value = documentParams.fullName,
                onValueChange = {},
                label = stringResource(RecognitionMode.fullName),
            )
            // A null nationality shows as an empty field instead of failing.
            val countryName = documentParams.nationality?.name.orEmpty()
            OutlinedTextField(
                value = countryName,
                onValueChange = {},
                label = stringResource(RecognitionMode.nationality),
            )
            // Selected dates are thrown away, so the field always shows
            // documentParams.dateOfBirth.
            OutlinedDateSelectionField(
                label = stringResource(RecognitionMode.dateOfBirth),
                date = documentParams.dateOfBirth,
                onDateSelected = {},
            )
        }
        // Overlay that swallows all clicks so the fields above cannot be edited.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                )
        )
    }
}
