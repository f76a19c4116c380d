/*
 * Declares saved and pending category lists, and get and set of a set of selected ids.
 */
package app.repository

import app.model2.Category

interface SavedItemsRepository{
    fun getSavedItems(): List<Category>

    fun getPendingItems(): List<Category>

    fun getSelectedIds(): Set<Int>

    fun setSelectedIds(selectedIds: Set<Int>)
}
