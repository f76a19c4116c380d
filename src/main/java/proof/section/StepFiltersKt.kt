/*
 * Splits steps by scope while keeping their order; each filter returns a new list, empty when no
 * step matches.
 */
package proof.section

import io.brarorix.pie.common.domain.model.proof.ProofScope
import io.brarorix.pie.common.domain.model.step.Step

fun List<Step>.filterOrderSteps(): List<Step> = filter { it.scope == ProofScope.ORDER }

fun List<Step>.filterTripSteps(): List<Step> = filter { it.scope == ProofScope.TRIP }

fun List<Step>.filterUserSteps(): List<Step> = filter { it.scope == ProofScope.USER }
