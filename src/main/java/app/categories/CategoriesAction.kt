/*
 * User intents for the categories screen: load, continue, or change the selected id set.
 */
package app.categories

import app.viewstate.Action

sealed class CategoriesAction : Action {
  object LoadAction : CategoriesAction()
  object ContinueAction : CategoriesAction()
  data class SelectionChangedAction(val selected: Set<Int>) : CategoriesAction()
}
