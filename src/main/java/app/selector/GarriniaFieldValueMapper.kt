/*
 * Wraps GarriniaFieldValue objects as selector items; the list version keeps input order and does
 * not sort.
 */
package app.selector

import garrinia.GarriniaFieldValue

fun GarriniaFieldValue.toSelectorItem(): GarriniaFieldValueSelectorItem = GarriniaFieldValueSelectorItem(
    this
)

fun List<GarriniaFieldValue>.toSelectorItems(): List<GarriniaFieldValueSelectorItem> = map {
  GarriniaFieldValueSelectorItem(it)
}
