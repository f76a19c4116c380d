/*
 * Country picker built on the generic search view. It matches items by country name or either ISO
 * code, hands the chosen Country back to the caller, and reports searches with no results to the
 * injected analytics logger.
 */
package io.brarorix.pie.core.ui.search

import android.content.Context
import android.util.AttributeSet
import app.model2.Country
import app.selector.CountrySelectorItem
import resources.StringIds
import analytics2.AnalyticsLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CountrySearchView(
    context: Context,
    attrs: AttributeSet?
) : BaseSearchView<CountrySelectorItem>(context, attrs), KoinComponent {

    private val countrySelectionLogger: AnalyticsLogger by inject()

    private fun searchCountry(
        countries: List<CountrySelectorItem>,
        query: String
    ): List<CountrySelectorItem> =
        if (query.isNullOrBlank()) {
            countries
        } else {
            countries.filter { item ->
                val country = item.country

                // Any of the three fields may match, case-insensitively, so "fr" finds an isoCode
                // "FR" as well as a name containing those letters.
                country.name.contains(query, ignoreCase = true)
                        || country.isoCode.contains(query, ignoreCase = true)
                        || country.iso3Code.contains(query, ignoreCase = true)
            }.also {
                // This runs on each search that yields nothing, so one typed query can log several
                // times as edits change it.
                if (it.isEmpty()) {
                    countrySelectionLogger.logNoResultsScreen(CountrySearchView::class.java)
                }
            }
        }

    /**
     * Call this before setting items, because its init call is what attaches the results adapter.
     */
    fun setOnCountrySelected(onCountrySelected: (Country) -> Unit) {
        init(
            onItemSelected = {
                onCountrySelected(it.country)
            },
            searchFunction = ::searchCountry,
            hint = context.getString(StringIds.countrySearchHint)
        )
    }
}
