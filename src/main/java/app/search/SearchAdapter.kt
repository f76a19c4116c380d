/*
 * Shows SelectorItems as a RecyclerView list of labels and reports taps through onItemClicked.
 * ListAdapter diffs each submitted list with SearchDiffCallback. Each holder shows its item's
 * label and gets a click listener that calls the callback.
 */
package app.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.selector.SelectorItem
import app.ui2.inflateView
import io.brarorix.pie.common.core.databinding.ViewSearchItemBinding
import yp.Layout2

class SearchAdapter : ListAdapter<SelectorItem, SearchAdapter.SearchViewHolder>(SearchDiffCallback()) {

    /**
     * Does nothing by default. bind captures the value current at bind time, so holders that are
     * already bound keep the old callback until they are bound again.
     */
    var onItemClicked: (SelectorItem) -> Unit = { }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchViewHolder(parent)

    class SearchViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(Layout2.searchItem)
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding = ViewSearchItemBinding.bind(containerView)

        fun bind(item: SelectorItem, onItemClicked: (SelectorItem) -> Unit) {
            binding.label.text = item.label
            containerView.setOnClickListener { onItemClicked(item) }
        }
    }
}
