/*
 * Parcelable view state for the eSIM purchase screen, holding the current order and a busy flag.
 */
package app.esim.purchase

import app.mvi.ViewState
import esim.model.DataPlanOrder
import kotlinx.parcelize.Parcelize

@Parcelize
data class ESimPurchaseViewStateOld(
    val dataPlanOrder: DataPlanOrder? = null,
    val inProgress: Boolean = false
) : ViewState
