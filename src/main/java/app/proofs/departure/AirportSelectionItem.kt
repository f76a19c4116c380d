/*
 * Wraps an airport for a searchable list: a query matches its name or IATA code ignoring case, and
 * an empty name gives no first character.
 */
package app.proofs.departure

import app.proof.Airport
import selection.SearchableItem

data class AirportSelectionItem(val airport: Airport) : SearchableItem {
    override fun matches(query: String) =
        airport.name.contains(query, ignoreCase = true) ||
                airport.iata.contains(query, ignoreCase = true)

    override fun firstCharacter() = airport.name.firstOrNull()
}
