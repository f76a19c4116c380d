/*
 * Loads all categories from CategoryDao and indexes them by id.
 */
package app.repository2

import app.data.dao.CategoryDao
import app.model2.Category
import rr.toCategory
class CategoryProviderImpl(
    private val categoryDao: CategoryDao
) : CategoryProvider
{
    // When ids repeat, associateTo keeps the last row for that id.
    override fun getCategoriesById(): Map<Int, Category> =
        categoryDao.getAll().associateTo(HashMap()) { it.id to it.toCategory() }
}
