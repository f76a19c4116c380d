/*
 * Tells the list differ how to compare home sections: step sections are the same item when their
 * time frames match and unchanged when they are equal.
 */
package ui.home.adapter

import androidx.recyclerview.widget.DiffUtil
import proof.section.BaseSection
import proof.section.PieCounterSection
import proof.section.StepsSection

class HomeItemDiffCallback : DiffUtil.ItemCallback<BaseSection>() {
    override fun areContentsTheSame(oldItem: BaseSection, newItem: BaseSection): Boolean {
        return if (oldItem is StepsSection && newItem is StepsSection) {
            oldItem == newItem
        } else {
            // Any two pie counter sections count as unchanged content; a mix of types gives false.
            oldItem is PieCounterSection && newItem is PieCounterSection
        }
    }

    override fun areItemsTheSame(oldItem: BaseSection, newItem: BaseSection): Boolean {
        return if (oldItem is StepsSection && newItem is StepsSection) {
            oldItem.timeFrame == newItem.timeFrame
        } else {
            oldItem is PieCounterSection && newItem is PieCounterSection
        }
    }
}
