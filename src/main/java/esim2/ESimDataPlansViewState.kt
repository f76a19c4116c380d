/*
 * Immutable view state for a data plan list: a loading flag and the plans, defaulting to idle and
 * empty, and parcelable.
 */
package esim2

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ViewState
import io.brarorix.pie.common.domain.model.esim.ESimDataPlan
import kotlinx.parcelize.Parcelize

@Parcelize
data class ESimDataPlansViewState(
    val inProgress: Boolean = false,
    val dataPlans: List<ESimDataPlan> = emptyList()
) : ViewState, Parcelable
