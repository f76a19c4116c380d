/*
 * DiffUtil treats two items as the same entry when their labels match, and as unchanged only when
 * equals holds.
 */
package app.search

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.selector.SelectorItem

class SearchDiffCallback : DiffUtil.ItemCallback<SelectorItem>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: SelectorItem, newItem: SelectorItem) = oldItem == newItem

    override fun areItemsTheSame(oldItem: SelectorItem, newItem: SelectorItem) =
        oldItem.label == newItem.label
}
