/*
 * Turns proofs into region-tagged step items and drops the items whose proof type is UNKNOWN.
 */
package order

import app.proof.Proof
import app.proof.ProofType
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.common.domain.model.step.StepItem

internal fun List<StepItem>.removeUnknownSteps(): List<StepItem> = this
    .filterNot { it.proof.type == ProofType.UNKNOWN }

internal fun List<StepItem>.toSteps(flowType: EvvaVoType?, region: Region): List<Step> = this

private fun Proof.toStepItem(region: Region): StepItem = StepItem(region = region, proof = this)

/**
 * Keeps list order, and each proof becomes one StepItem with the same region, so an empty list
 * gives an empty list.
 */
internal fun List<Proof>.createSteps(region: Region): List<StepItem> = this
    .map { proof -> proof.toStepItem(region) }
