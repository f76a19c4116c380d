/*
 * Hosts the currency picker in a Material 3 modal bottom sheet with square corners, a themed
 * background and no drag handle. The list data and callbacks pass unchanged into
 * CurrencySelectionView.
 */
package currencyselection

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import io.brarorix.pie.common.domain.model.Currency
import app.model2.CurrencyCode
import resources.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CurrencySelectionBottomSheet(
    sheetState: SheetState,
    currencies: List<Currency>,
    probableCurrenciesCodes: List<CurrencyCode>,
    selectedCode: String?,
    onCurrencySelected: (Currency) -> Unit,
    onDismiss: () -> Unit,
    onBackClick: () -> Unit
) {
    // Dismissing the sheet goes to onDismiss. onBackClick is only handed to the inner view, so the
    // two callbacks stay on separate paths and can do different things.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = colorResource(R.color.bottom_sheet_background),
        dragHandle = null
    ) {
        CurrencySelectionView(
            currencies = currencies,
            probableCurrenciesCodes = probableCurrenciesCodes,
            selectedCode = selectedCode,
            onCurrencySelected = onCurrencySelected,
            onBackClick = onBackClick
        )
    }
}
