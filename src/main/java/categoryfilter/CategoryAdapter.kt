/*
 * Shows category items in a RecyclerView and forwards each checkbox change, through the bound view
 * holder, to one optional listener set by the owner; setItems replaces the whole list and redraws
 * every row.
 */
package categoryfilter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Category

class CategoryAdapter : RecyclerView.Adapter<CategoryViewHolder>() {

    /**
     * While this is null, selection changes are dropped.
     */
    private var selectionListener: ((Category, Boolean) -> Unit)? = null
    private var items: List<CategoryItem> = emptyList()

    private fun onSelectionChanged(category: Category, selected: Boolean) {
        selectionListener?.invoke(category, selected)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // The lambda looks up the listener when a change happens, so a listener set after binding
        // still receives it.
        holder.bind(items[position]) { category, selected ->
            onSelectionChanged(category, selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(parent)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<CategoryItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun setOnSelectionChangedListener(listener: ((Category, Boolean) -> Unit)?) {
        selectionListener = listener
    }

    override fun getItemCount() = items.size
}
