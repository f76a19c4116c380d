/*
 * Item delegate for step sections, binding each with the item click and help article link
 * callbacks passed to its constructor.
 */
package ui.home.adapter

import android.view.View
import android.view.ViewGroup
import app.binding.ItemViewAdapter
import norsator.CustomsTopic
import proof.section.BaseSection
import proof.section.StepsSection

class ItemClickDelegate(
    private val onItemClicked: (StepsSection, View) -> Unit,
    private val onHelpArticleLinkClicked: (CustomsTopic) -> Unit
) :
    ItemViewAdapter<BaseSection, ItemViewHolder> {
    override fun bind(holder: ItemViewHolder, item: BaseSection) {
        // The cast holds only if accepts routed this item here; any other section type throws
        // ClassCastException.
        holder.bindStep(item as StepsSection, onItemClicked, onHelpArticleLinkClicked)
    }

    override fun createViewHolder(parent: ViewGroup?): ItemViewHolder {
        return ItemViewHolder(parent!!)
    }

    override fun accepts(item: BaseSection): Boolean {
        return item is StepsSection
    }
}
