/*
 * Turns categories-screen actions into states. Each action type is split off the shared stream in
 * transformShared and sent through its own handler, built by createActionProcessor on the injected
 * SchedulerProvider. Loading reads the categories and the current selected ids. Selection changes
 * and continue both pass an id set to the injected IntegerSetConsumer before emitting their state,
 * so that consumer is called before the state goes out.
 */
package app.categories

import app.categories.CategoriesAction.ContinueAction
import app.categories.CategoriesAction.LoadAction
import app.categories.CategoriesAction.SelectionChangedAction
import app.categories.CategoriesState.CategoriesDismissed
import app.categories.CategoriesState.CategoriesErrorResult
import app.categories.CategoriesState.CategoriesLoadingResult
import app.categories.CategoriesState.CategoriesResult
import app.categories.CategoriesState.SelectionChangedResult
import app.core.IntegerSetConsumer
import app.core.RequirementsSupplier
import app.core.SupportedIdsSupplier
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoriesViewModel : PublishingTransformer<CategoriesAction, CategoriesState>(), KoinComponent {
  private val processor: SchedulerProvider by inject()

  private val categoriesRepository: RequirementsSupplier by inject()

  private val selectionRepository: SupportedIdsSupplier by inject()

  private val cartRepository: IntegerSetConsumer by inject()


  /**
   * Only this handler gets factories for a loading state and for an error state that wraps the
   * throwable.
   */
  private val loadCategoriesHandler: ObservableTransformer<LoadAction, CategoriesState> = processor.createActionProcessor(
      { CategoriesLoadingResult },
      { CategoriesErrorResult(it) }
  ) {
    // Categories are ordered by name, and sortedBy is stable, so categories with equal names keep
    // the supplier's order.
    emitIfNotDisposed(CategoriesResult(categoriesRepository().sortedBy { it.name }, selectionRepository()))
    completeIfNotDisposed()
  }

  private val selectionChangedHandler: ObservableTransformer<SelectionChangedAction, CategoriesState> = processor.createActionProcessor {
    cartRepository(it.selected)
    emitIfNotDisposed(SelectionChangedResult(it.selected))
    completeIfNotDisposed()
  }

  private val continueHandler: ObservableTransformer<ContinueAction, CategoriesState> = processor.createActionProcessor {
    // Continue clears the stored selection before dismissing; for example, a selection of {2, 5}
    // is replaced by an empty set.
    cartRepository(emptySet())
    emitIfNotDisposed(CategoriesDismissed)
    completeIfNotDisposed()
  }

  /**
   * ofType sends each action to exactly one handler, because the three subtypes are disjoint.
   */
  override fun transformShared(shared: Observable<CategoriesAction>): List<Observable<CategoriesState>> = listOf(
      shared.ofType(LoadAction::class.java)
          .compose(loadCategoriesHandler),
      shared.ofType(SelectionChangedAction::class.java)
          .compose(selectionChangedHandler),
      shared.ofType(ContinueAction::class.java)
          .compose(continueHandler)
  )
}
