package app.binding

import android.view.ViewGroup

/**
 * createViewHolder must cope with a null parent, as its type allows.
 */
interface ItemViewAdapter<ItemType, ViewHolderType> {
    /**
     * Creates a view holder for one item
     *
     * @param parent View-parent
     */
    fun createViewHolder(parent: ViewGroup?): ViewHolderType

    fun bind(holder: ViewHolderType, item: ItemType)
    fun accepts(item: ItemType): Boolean
}
