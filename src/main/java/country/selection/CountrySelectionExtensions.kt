package country.selection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.b5_2
import androidx.fragment.app.Fragment
import model.Country
import n5.a_2

fun Fragment.initCountrySelectionBottomSheet(
    container: ComposeView,
    viewModel: CountrySelectionViewModel,
    onCountrySelected: (country: Country, tag: String) -> Unit
) {
    viewModel.loadCountries()

    container.setViewCompositionStrategy(b5_2.c_2)
    container.setContent {
        val viewState by a_2.b(viewModel.viewState)

        // The sheet is composed only while the view state asks for it. Dismissal goes back through
        // the view model.
        if (viewState.showSelectionSheet) {
            CountrySelectionBottomSheet(
                countries = viewState.countries,
                selectionTag = viewState.selectionTag,
                onCountrySelected = remember(onCountrySelected) {
                    { country, selectionTag -> onCountrySelected(country, selectionTag) }
                },
                onDismiss = viewModel::onSelectionSheetDismiss
            )
        }
    }
}
