package app.evvavo

import io.brarorix.pie.common.domain.model.step.Step
import proof.section.Section

interface EvvaVoHost {
    val listener: EvvaVoListener?

    /**
     * A step shows inside the steps parent's child graph; the parent (the listener) decides what
     * back does, so the press is handed to it. With no listener the press is not handled here.
     */
    fun canNavigateBack(): Boolean = listener?.let {
        it.onStepBackPressed()
        true
    } ?: false

    // A step reports that it is shown (the parent sets its toolbar and progress) and that it is done
    // (the parent goes on to the next step).
    fun renderStep(step: Step) = ListenerDispatch.dispatchStep(this, step)

    fun showMessage(type: Section) = ListenerDispatch.dispatchProofType(this, type)

    fun onStepSelected(step: Step) = renderStep(step)

    fun onProofTypeSelected(type: Section) = showMessage(type)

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
