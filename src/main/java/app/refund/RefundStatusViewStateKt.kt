/*
 * Returns a copy of the state with both fields replaced; copyWith forwards to a private helper
 * that calls the data-class copy.
 */
package app.refund

import order.Order

fun RefundStatusViewState.copyWith(
    order: Order?,
    isPayoutMethodSelected: Boolean,
): RefundStatusViewState = this.copyWithImpl(
    order,
    isPayoutMethodSelected,
)

private fun RefundStatusViewState.copyWithImpl(
    order: Order?,
    isPayoutMethodSelected: Boolean,
): RefundStatusViewState = copy(
    order = order,
    isPayoutMethodSelected = isPayoutMethodSelected,
)
