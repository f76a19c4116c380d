package esim.purchase

import app.mvi.ViewState
import esim.model.DataPlanOrder
import kotlinx.parcelize.Parcelize

/**
 * The purchase screen's state: the order created for the plan (null until it exists), whether a
 * purchase is under way, and whether the card form holds a valid card.
 */
@Parcelize
data class ESimPurchaseViewState(
    val dataPlanOrder: DataPlanOrder? = null,
    val inProgress: Boolean = false,
    val isCreditCardValid: Boolean = false
) : ViewState
