/*
 * States the categories screen can receive: an error wrapping its throwable, loading, loaded
 * categories with selected ids, a dismissal, or a new selection.
 */
package app.categories

import app.model2.Category
import app.viewstate.ResultMarker

sealed class CategoriesState : ResultMarker {
  data class CategoriesErrorResult(val t: Throwable) : CategoriesState()
  object CategoriesLoadingResult : CategoriesState()
  data class CategoriesResult(val categories: List<Category>, val selectedCategories: Set<Int>) : CategoriesState()

  object CategoriesDismissed : CategoriesState()

  data class SelectionChangedResult(val selected: Set<Int>) : CategoriesState()

}
