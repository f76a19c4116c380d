/*
 * Shows a purchase in a modal bottom sheet with no drag handle. The sheet shows a title, an
 * address when there is one, and four label/value rows. All text comes from
 * PurchaseDetailsViewParams. Closing the sheet is reported through onDismiss, and showing or
 * hiding the sheet again is left to the caller.
 */
package claimdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.proof.navigation.R

/**
 * This is a two-argument overload of the public ListItemView in this package. The calls below pass
 * label and value, so they resolve here. The label takes the spare width, and the value keeps its
 * own width at the end.
 */
@Composable
private fun ListItemView(label: String, value: String) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
        Text(
            text = value,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * The default state is remembered at the call site, so it lasts across recompositions of the
 * caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PurchaseDetailsBottomSheet(
    sheetState: SheetState = rememberModalBottomSheetState(),
    params: PurchaseDetailsViewParams,
    onDismiss: () -> Unit
) {
    // With dragHandle set to null no handle is drawn. Any dismiss request the sheet gives is
    // passed straight to onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = params.name,
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurface
            )

            // A null address, or one made only of whitespace, adds no line at all, so the rows
            // move up under the title.
            params.address?.let { address ->
                if (address.isNotBlank()) {
                    Text(
                        text = address,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            // The column already puts 8dp between its children. This spacer sits between two of
            // those gaps, so the address and the first row end up 8 + 8 + 8 = 24dp apart.
            Spacer(modifier = Modifier.height(8.dp))
            // The four values are shown exactly as given in params, with no formatting here.
            ListItemView(
                label = stringResource(id = R.string.claim_code),
                value = params.claimCode
            )
            ListItemView(
                label = stringResource(id = R.string.expires),
                value = params.expires
            )
            ListItemView(
                label = stringResource(id = R.string.purchase_total),
                value = params.purchaseTotal
            )
            ListItemView(
                label = stringResource(id = R.string.estimated_refund),
                value = params.estimatedRefund
            )
        }
    }
}
