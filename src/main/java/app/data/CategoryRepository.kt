/*
 * Keeps categories in a local DAO that the API refreshes, and the user's chosen category ids in
 * GeneralPreferences. getPendingItems fetches, stores and returns the remote list, and
 * getSavedItems reads back the stored copy. Selected ids are saved as strings and parsed back into
 * ints.
 */
package app.data

import app.api.ApiService
import app.data.dao.CategoryDao
import app.model2.Category
import app.repository.SavedItemsRepository as ISavedItemsRepository
import conversion.toCategories
import rr.toCategory
import rr.toCategoryEntity
import preferences.GeneralPreferences

class CategoryRepository  constructor(private val pieApi: ApiService,
                                      private val categoryDao: CategoryDao,
                                      private val generalPreferences: GeneralPreferences
) : ISavedItemsRepository {

    override fun getSavedItems(): List<Category> {
        return categoryDao.getAll().map { it.toCategory() }
    }

    override fun getPendingItems(): List<Category> {
        val categories = pieApi.listCategories().toCategories()
        categoryDao.insert(categories.map { it.toCategoryEntity() })
        return categories
    }

    override fun setSelectedIds(categories: Set<Int>) {
        // Ids are stored as strings, so {3, 12} is saved as {"3", "12"}.
        generalPreferences.selectedCategories = categories.map { it.toString() }.toSet()
    }

    override fun getSelectedIds(): Set<Int> {
        // Entries that don't parse as Int are dropped and a missing set yields an empty set, so
        // {"3", "x"} reads back as {3}.
        return generalPreferences.selectedCategories?.mapNotNull {
            it.toIntOrNull()
        }?.toSet() ?: setOf()
    }
}
