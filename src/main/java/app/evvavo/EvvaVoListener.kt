package app.evvavo

import io.brarorix.pie.common.domain.model.step.Step
import proof.section.Section

/**
 * Receives selections from proof-flow screens; lazyEvvaVoListener shows where it is found.
 */
interface EvvaVoListener {
    fun onStepSelected(step: Step)
    fun onProofTypeSelected(type: Section)
    fun onStepBackPressed()
}
