/*
 * Helpers for building proof navigation lists. appendToGroup collects steps under their outcome,
 * creating the list on first use. addSortedEntries writes one outcome entry followed by that
 * outcome's steps ordered by index. resolveStatus turns a proof status into a step state.
 */
package app.core

import app.proof.Proof
import app.proof.ProofStatus
import app.proof.ProofType
import app.proof.state.ProofNavigation
import app.proof.state.ProofNavigation.Outcome
import app.proof.state.ProofNavigation.ProofStep

internal fun addSortedEntries(
    results: MutableList<ProofNavigation>, 
    outcome: ProofNavigation.Outcome,
    groups: Map<Outcome, List<ProofStep>>
) {
    // An outcome that is absent from the map or has an empty group adds nothing, not even the
    // outcome entry. Example: steps with index 3 and 1 produce [outcome, step 1, step 3].
    groups[outcome]?.takeIf { it.isNotEmpty() }?.also {
        results.add(outcome)
        results.addAll(groups[outcome]?.sortedBy { it.index } ?: emptyList())
    }
}

/**
 * True only for a new proof of one of the four listed types; any other type, or a proof that is
 * not new, gives false.
 */
internal fun Proof.requiresDocuments(): Boolean =
    (isNew() && type in listOf(
        ProofType.USER_PASSPORT,
        ProofType.USER_HOME_ADDRESS,
        ProofType.TRIP_DOCUMENT_TYPE,
        ProofType.TRIP_EXPECTED_EXIT
    ))


internal fun MutableMap<Outcome, MutableList<ProofStep>>.appendToGroup(
    outcome: Outcome, 
    step: ProofStep
) {
    getOrPut(outcome) { mutableListOf() }.add(step)
}

/**
 * Draft data overrides every status, so a CHANGE_REQUEST proof that has draft data resolves to
 * DRAFT, not WARNING.
 */
internal fun ProofStatus.resolveStatus(hasDraftData: Boolean): ProofStep.ProofState = 
    if (hasDraftData) ProofStep.ProofState.DRAFT else
        when (this) {
            ProofStatus.NEW -> ProofStep.ProofState.NEW
            ProofStatus.CHANGE_REQUEST -> ProofStep.ProofState.WARNING
            ProofStatus.SUBMITTED,
            ProofStatus.COMPLETE -> ProofStep.ProofState.DONE
        }
