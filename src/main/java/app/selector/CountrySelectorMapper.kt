/*
 * Wraps each country as a selector item, sorted by country name.
 */
package app.selector

import app.model2.Country

fun List<Country>.toSortedSelectorItems(): List<CountrySelectorItem> = map { CountrySelectorItem(it) }.sortedBy { it.label }
