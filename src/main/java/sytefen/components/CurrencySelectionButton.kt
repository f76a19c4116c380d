package sytefen.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import mo.AddressStrings

/**
 * Shows the selected currency's code, or a prompt while none is selected; a tap opens the picker.
 */
@Composable
fun CurrencySelectionButton(currencyCode: String?, enabled: Boolean, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
        Text(text = currencyCode ?: stringResource(AddressStrings.select_currency))
    }
}
