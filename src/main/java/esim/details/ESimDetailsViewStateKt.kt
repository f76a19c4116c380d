/*
 * Produces a new view state holding the given card, where null clears it, through a private copy
 * helper.
 */
package esim.details

import io.brarorix.pie.common.domain.model.esim.ESimCard

fun ESimDetailsViewState.copyState(eSimCard: ESimCard?): ESimDetailsViewState {
    return copyStateInternal(eSimCard)
}

private fun ESimDetailsViewState.copyStateInternal(eSimCard: ESimCard?): ESimDetailsViewState {
    return copy(
        eSimCard = eSimCard
    )
}
