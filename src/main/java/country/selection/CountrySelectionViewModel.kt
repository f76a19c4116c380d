/*
 * Holds the country-selection screen state: the loaded country list, whether the selection sheet
 * is shown and the tag it was opened with. Each public action calls launch with a name and passes
 * one of the private reducers below to reduce. Every reducer returns a copied state with only its
 * own fields changed.
 */
package country.selection

import androidx.lifecycle.SavedStateHandle
import app.core.CountryListSupplier
import app.model2.Country
import app.mvi.MviViewModel
import app.mvi.UiEvent
import org.koin.core.component.inject

class CountrySelectionViewModel(
        savedStateHandle: SavedStateHandle
) : MviViewModel<CountrySelectionViewState, UiEvent>(savedStateHandle, CountrySelectionViewState()) {

    private val repository by inject<CountryListSupplier>()

    override suspend fun defaultErrorHandler(
        t: Throwable,
        reduce: suspend (CountrySelectionViewState.() -> CountrySelectionViewState) -> Unit
    ) {
        // Errors are ignored; the state is left unchanged.
    }

    // Looks at the current state, not at the passed one.
    override fun isIdle(viewState: CountrySelectionViewState): Boolean {
        // The screen counts as idle once a non-empty country list is held, so an empty supplier
        // result leaves it not idle.
        return currentState.countries.isNotEmpty()
    }

    fun loadCountries() {
        launch("getCountries") {
            // The supplier is invoked directly, and its list replaces the stored countries
            // wholesale rather than being merged.
            val countries = repository()
            reduce { reduceCountries(countries) }
        }
    }

    fun dismissSelectionSheet() {
        launch("selectionSheetDismiss") {
            reduce { reduceDismissSheet() }
        }
    }

    /**
     * The empty default is the same tag value that dismissSelectionSheet writes back.
     */
    fun showSelectionSheet(tag: String = "") {
        launch("showSelectionSheet") {
            reduce { reduceShowSheet(tag) }
        }
    }
}

private fun CountrySelectionViewState.reduceCountries(countries: List<Country>): CountrySelectionViewState {
    return copy(
        countries = countries
    )
}

private fun CountrySelectionViewState.reduceDismissSheet(): CountrySelectionViewState {
    return copy(
        showSelectionSheet = false,
        selectionTag = ""
    )
}

private fun CountrySelectionViewState.reduceShowSheet(tag: String): CountrySelectionViewState {
    return copy(
        showSelectionSheet = true,
        selectionTag = tag
    )
}
