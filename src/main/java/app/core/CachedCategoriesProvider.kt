package app.core

import app.model2.Category
import app.repository.SavedItemsRepository

/**
 * Supplies the categories that are stored locally, and fetches them
 * when none are available.
 */
class CachedCategoriesProvider(
    private val categoryRepository: SavedItemsRepository,
    private val fetchCategoriesUseCase: FetchCategoriesUseCase
) : RequirementsSupplier {
    /**
     * Saved categories are returned as they are; the fetch runs only when the saved list is empty.
     */
    override fun invoke(): List<Category> =
        categoryRepository.getSavedItems().ifEmpty {
            fetchCategoriesUseCase()
        }
}
