package app.evvavo

import io.brarorix.pie.common.domain.model.step.Step
import proof.section.Section

interface EvvaVoHost {
    val listener: EvvaVoListener?

    object ListenerDispatch {
        fun isEnabled(host: EvvaVoHost): Boolean = false

        // Both dispatch methods do nothing when the host has no listener.
        fun dispatchProofType(host: EvvaVoHost, type: Section) {
            host.listener?.onProofTypeSelected(type)
        }

        fun dispatchStep(host: EvvaVoHost, step: Step) {
            host.listener?.onStepSelected(step)
        }
    }
}
