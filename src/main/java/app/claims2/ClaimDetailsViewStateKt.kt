/*
 * Holds the state transitions for ClaimDetailsViewState. Each public extension returns a copy
 * through a private helper and never changes the receiver.
 */
package app.claims2

import app.proof.state.ProofNavigation
import order.Order

fun ClaimDetailsViewState.createViewState(order: Order, steps: List<ProofNavigation>): ClaimDetailsViewState {
  // Replaces steps and order together but leaves inProgress as it was, so a progress flag already
  // set survives the update.
  return copyWithSteps(order, steps)
}

fun ClaimDetailsViewState.startProgress(): ClaimDetailsViewState {
  return copyInProgress()
}

fun ClaimDetailsViewState.stopProgress(): ClaimDetailsViewState {
  return copyNotInProgress()
}

private fun ClaimDetailsViewState.copyWithSteps(order: Order, steps: List<ProofNavigation>): ClaimDetailsViewState {
  return copy(
      steps = steps,
      order = order
  )
}

private fun ClaimDetailsViewState.copyInProgress(): ClaimDetailsViewState {
  return copy(inProgress = true)
}

private fun ClaimDetailsViewState.copyNotInProgress(): ClaimDetailsViewState {
  return copy(inProgress = false)
}
