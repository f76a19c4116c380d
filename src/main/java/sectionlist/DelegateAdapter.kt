/*
 * Lets a single RecyclerView show several SectionItem kinds by delegating to adapters.
 * getItemViewType uses the index of the first delegate whose accepts returns true, and create and
 * bind look that delegate up by the same index. Delegate order therefore decides which one wins.
 */
package sectionlist

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.ItemViewAdapter

class DelegateAdapter(
    private val delegates: List<ItemViewAdapter<SectionItem, SectionViewHolder>>
) : ListAdapter<SectionItem, SectionViewHolder>(SectionDiffCallback()) {

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        delegates[holder.itemViewType]
            .bind(holder, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return delegates[viewType].createViewHolder(parent)
    }

    override fun getItemViewType(position: Int): Int =
        delegates.indexOfFirst {
            it.accepts(getItem(position))
        }
}
