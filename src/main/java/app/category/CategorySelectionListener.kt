package app.category

/**
 * Told which categories the user kept when leaving the stores filter, by name.
 */
interface CategorySelectionListener {
    fun onCategoriesSelected(categoryNames: List<String>)
}
