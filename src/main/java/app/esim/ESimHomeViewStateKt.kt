/*
 * Provides internal extensions that each return a changed copy of an ESimHomeViewState, delegating
 * to private helpers built on the data class copy, so the receiver itself is never modified.
 */
package app.esim

import io.brarorix.pie.common.domain.model.esim.ESimCard

internal fun ESimHomeViewState.withESimCards(cards: List<ESimCard>): ESimHomeViewState =
    applyESimCards(this, cards)

internal fun ESimHomeViewState.withInProgress(): ESimHomeViewState = applyInProgress(this)

/**
 * Clears only the in-progress flag; the cards and passport fields are carried over unchanged.
 */
internal fun ESimHomeViewState.reset(): ESimHomeViewState = applyReset(this)

/**
 * Sets both passport fields together, so passing a null id replaces any id held before.
 */
internal fun ESimHomeViewState.withPassportProof(
    isUserPassportProvided: Boolean,
    userPassportProofId: String?
): ESimHomeViewState = applyPassportProof(this, isUserPassportProvided, userPassportProofId)

private fun applyESimCards(state: ESimHomeViewState, cards: List<ESimCard>): ESimHomeViewState =
    state.copy(eSimCards = cards)

private fun applyInProgress(state: ESimHomeViewState): ESimHomeViewState =
    state.copy(inProgress = true)

private fun applyReset(state: ESimHomeViewState): ESimHomeViewState =
    state.copy(inProgress = false)

private fun applyPassportProof(
    state: ESimHomeViewState,
    isUserPassportProvided: Boolean,
    userPassportProofId: String?
): ESimHomeViewState = state.copy(
    isUserPassportProvided = isUserPassportProvided,
    userPassportProofId = userPassportProofId
)
