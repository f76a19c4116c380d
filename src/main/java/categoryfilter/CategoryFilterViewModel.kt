/*
 * Keeps the category filter's view state and turns user choices into dispatched CategoriesAction
 * values. Each selection change copies the current selected ids, edits the copy and dispatches the
 * whole new set, so the held state is never changed in place.
 */
package categoryfilter

import androidx.lifecycle.SavedStateHandle
import app.categories.CategoriesAction
import app.categories.CategoriesState
import app.categories.CategoriesViewModel
import app.model2.Category
import app.viewstate.BaseViewModel

class CategoryFilterViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<
        CategoriesAction,
        CategoriesState,
        FilterViewState>(
    savedStateHandle,
    CategoriesViewModel(),
    FilterViewState.createInitial()
) {

    /**
     * Returns the loaded categories whose id is selected, in loaded order, or an empty list when
     * nothing is loaded.
     */
    fun getFilteredCategories(): List<Category> {
        return state.categories?.payload?.value?.filter { category ->
            category.id in state.selectedCategories
        } ?: emptyList()
    }

    fun selectCategory(id: Int) {
        val selection = state.selectedCategories.toMutableSet()
        selection += id
        dispatch(CategoriesAction.SelectionChangedAction(selection))
    }

    fun deselectCategory(id: Int) {
        val selection = state.selectedCategories.toMutableSet()
        selection -= id
        dispatch(CategoriesAction.SelectionChangedAction(selection))
    }

    fun clearSelection() {
        dispatch(CategoriesAction.ContinueAction)
    }

    /**
     * Dispatches a load only when no categories event is held yet.
     */
    fun loadCategories() {
        if (state.categories == null) {
            dispatch(CategoriesAction.LoadAction)
        }
    }
}
