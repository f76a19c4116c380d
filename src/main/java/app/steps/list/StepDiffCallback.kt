/*
 * Tells RecyclerView's list differ when two steps are the same row and when a row's shown data
 * changed. A StepItem is identified by its proof's type and a StepGroup by its own type. A step of
 * one kind never matches a step of the other kind.
 */
package app.steps.list

import androidx.recyclerview.widget.DiffUtil
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.common.domain.model.step.StepGroup
import io.brarorix.pie.common.domain.model.step.StepItem

class StepDiffCallback : DiffUtil.ItemCallback<Step>() {

    override fun areItemsTheSame(oldItem: Step, newItem: Step): Boolean {
        return when {
            oldItem is StepItem && newItem is StepItem -> {
                oldItem.proof.type == newItem.proof.type
            }
            oldItem is StepGroup && newItem is StepGroup -> {
                oldItem.type == newItem.type
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Step, newItem: Step): Boolean {
        return when {
            oldItem is StepItem && newItem is StepItem -> {
                // Whole-proof equality here, versus type-only equality above, lets a row keep its
                // identity while its proof data changes.
                oldItem.proof == newItem.proof
            }
            oldItem is StepGroup && newItem is StepGroup -> {
                // Sizes are compared first so indexing newItem.proofs cannot run past its end; for
                // example, proofs [a, b] against [a, c] match in size but fail at index 1.
                oldItem.proofs.size == newItem.proofs.size &&
                        oldItem.proofs.asSequence().mapIndexed { idx, proof -> proof == newItem.proofs[idx] }
                            .all { it }
            }
            else -> false
        }
    }
}
