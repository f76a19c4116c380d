/*
 * Each helper returns a changed copy of the purchase view state and leaves the receiver unchanged,
 * so callers must keep the returned value.
 */
package app.esim.purchase

import esim.model.DataPlanOrder

internal fun ESimPurchaseViewStateOld.withDataPlanOrder(dataPlanOrder: DataPlanOrder?): ESimPurchaseViewStateOld {
    return copy(dataPlanOrder = dataPlanOrder)
}

internal fun ESimPurchaseViewStateOld.markInProgress(): ESimPurchaseViewStateOld {
    return copy(inProgress = true)
}

internal fun ESimPurchaseViewStateOld.markNotInProgress(): ESimPurchaseViewStateOld {
    return copy(inProgress = false)
}
