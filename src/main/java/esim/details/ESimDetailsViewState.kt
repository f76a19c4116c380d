package esim.details

import app.mvi.ViewState
import io.brarorix.pie.common.domain.model.esim.ESimCard
import kotlinx.parcelize.Parcelize

/**
 * [ViewState] for ESimDetails feature.
 */
@Parcelize
data class ESimDetailsViewState(
    val eSimCard: ESimCard? = null
) : ViewState
