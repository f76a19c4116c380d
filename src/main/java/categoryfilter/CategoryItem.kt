/*
 * Pairs a category with whether its row is shown checked.
 */
package categoryfilter

import app.model2.Category

data class CategoryItem(val category: Category, val isSelected: Boolean)
