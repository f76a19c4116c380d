/*
 * Connects a fragment's ComposeView to the country sheet: it asks the view model to load
 * countries, then renders the sheet only while the collected view state says it is shown. Picks
 * are forwarded with the state's selection tag, and dismissal is reported back to the view model.
 */
package country.selection

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model2.Country

@OptIn(ExperimentalMaterial3Api::class)
fun Fragment.initCountrySelectionBottomSheet(
    container: ComposeView,
    viewModel: CountrySelectionViewModel,
    onCountrySelected: (country: Country, tag: String) -> Unit
) {
    // Runs on every call, before any content is set.
    viewModel.loadCountries()

    // Releases the composition when the view tree's lifecycle owner is destroyed.
    container.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    container.setContent {
        // Collection pauses while the lifecycle is below STARTED, so updates arrive only while
        // visible.
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()

        // When the flag turns false the sheet leaves composition entirely.
        if (viewState.showSelectionSheet) {
            CountrySelectionBottomSheet(
                countries = viewState.countries,
                selectionTag = viewState.selectionTag,
                onCountrySelected = remember(onCountrySelected) {
                    { country, selectionTag -> onCountrySelected(country, selectionTag) }
                },
                onDismiss = viewModel::dismissSelectionSheet
            )
        }
    }
}
