/*
 * Binds one category row: the checkbox shows the category name and its selected state, and it
 * reports later user toggles with the category and the new checked value.
 */
package categoryfilter

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import resources.HomeLayoutIds
import app.model2.Category
import app.ui2.inflateView
import io.brarorix.pie.stores.databinding.ItemCategoryBinding

/**
 * The row view defaults to the item layout inflated for parent, and a caller may pass a view
 * instead.
 */
class CategoryViewHolder(
    parent: ViewGroup,
    val containerView: View = parent.inflateView(HomeLayoutIds.itemCategory)
) : RecyclerView.ViewHolder(containerView) {
    private val binding = ItemCategoryBinding.bind(containerView)

    private fun onCheckChanged(
        onSelectionChanged: (Category, Boolean) -> Unit,
        categoryItem: CategoryItem,
        button: CompoundButton,
        checked: Boolean
    ) {
        onSelectionChanged(categoryItem.category, checked)
    }

    fun bind(categoryItem: CategoryItem, onSelectionChanged: (Category, Boolean) -> Unit) {
        with(binding) {
            // Detach the old listener so restoring the checked state does not report a change
            categoryCheckbox.setOnCheckedChangeListener(null)
            categoryCheckbox.text = categoryItem.category.name
            categoryCheckbox.isChecked = categoryItem.isSelected
            // This is set last, so only toggles after binding are reported, and each recycled
            // holder gets a new listener that captures its current item.
            categoryCheckbox.setOnCheckedChangeListener { button, checked ->
                onCheckChanged(onSelectionChanged, categoryItem, button, checked)
            }
        }
    }
}
