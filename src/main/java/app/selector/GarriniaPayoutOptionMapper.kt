/*
 * Wraps GarriniaPayoutOption values as selector items, one at a time or per list element in input
 * order.
 */
package app.selector

import garrinia.GarriniaPayoutOption

fun GarriniaPayoutOption.toSelectorItem(): GarriniaPayoutOptionSelectorItem = GarriniaPayoutOptionSelectorItem(
    this
)

fun List<GarriniaPayoutOption>.toSelectorItems(): List<GarriniaPayoutOptionSelectorItem> = map {
  GarriniaPayoutOptionSelectorItem(it)
}
