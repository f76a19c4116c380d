package sectionlist

import androidx.recyclerview.widget.DiffUtil

class SectionDiffCallback : DiffUtil.ItemCallback<SectionItem>() {
    /**
     * Identity is full equality, so any changed field makes the old item count as removed and the
     * new one as inserted.
     */
    override fun areItemsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean {
        return oldItem == newItem
    }

    // Forces every item to be rebound on each update
    override fun areContentsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean =
        false
}
