/*
 * Wraps a country with its airports for a searchable list, so a query matches the country name or
 * alpha2Code, ignoring case.
 */
package app.proofs.departure

import app.proof.CountryWithAirports
import selection.SearchableItem

data class CountrySelectionItem(val countryWithAirports: CountryWithAirports) :
    SearchableItem {
    override fun matches(query: String): Boolean {
        val country = countryWithAirports.country
        return country.name.contains(query, ignoreCase = true) ||
                country.alpha2Code.contains(query, ignoreCase = true)
    }

    /**
     * Returns null when the country name is empty.
     */
    override fun firstCharacter(): Char? = countryWithAirports.country.name.firstOrNull()
}
