/*
 * Item delegate that claims pie counter sections and binds them as the home list header.
 */
package ui.home.adapter

import android.view.ViewGroup
import app.binding.ItemViewAdapter
import proof.section.BaseSection
import proof.section.PieCounterSection

class HeaderDelegate : ItemViewAdapter<BaseSection, ItemViewHolder> {
    override fun bind(holder: ItemViewHolder, item: BaseSection) {
        holder.bindHeader()
    }

    override fun createViewHolder(parent: ViewGroup?): ItemViewHolder {
        // Throws a NullPointerException when parent is null.
        return ItemViewHolder(parent!!)
    }

    override fun accepts(item: BaseSection): Boolean {
        return item is PieCounterSection
    }

}
