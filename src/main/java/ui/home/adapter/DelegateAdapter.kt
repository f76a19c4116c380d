package ui.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.ItemViewAdapter
import proof.section.BaseSection

class DelegateAdapter(
    private val delegates: List<@JvmWildcard ItemViewAdapter<BaseSection, ItemViewHolder>>
) : ListAdapter<BaseSection, ItemViewHolder>(HomeItemDiffCallback()) {

    // The view type is the index of the first delegate that accepts the item, or -1 if none does.
    override fun getItemViewType(position: Int): Int {
        return delegates.indexOfFirst { delegate ->
            delegate.accepts(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Every item must match some delegate, because view type -1 is not a valid index into the
        // list.
        return delegates[viewType].createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Uses the holder's view type, so the delegate that created the holder also binds it.
        delegates[holder.itemViewType].bind(holder, getItem(position))
    }
}
