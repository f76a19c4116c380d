/*
 * Splits the shared stream of stores-screen actions by subclass and sends each kind through its
 * own transformer, then merges their StoresResult outputs. The load and claim transformers are
 * given the injected schedulers, InProgress as their initial result and Error wrapping any
 * failure. The select and view-mode transformers just echo their action as a result. Claiming
 * calls selectOffer before it reads getOffers, so the claimed list it emits is read after the
 * repository has been told of the click.
 */
package stores.actions

import app.core.GetPropertiesListUseCase
import app.core.GetPropertiesUseCase
import app.repository.OfferRepository
import app.store.images.distanceTo
import app.core.SupportedIdsSupplier
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.createTransformer
import app.viewstate.emitIfNotDisposed
import io.brarorix.pie.stores.ui.old.properties.PropertyListItem.PropertyDetailsItem
import io.reactivex.rxjava3.core.Observable
import map.items.toMapItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import property.model.Property

/**
 * Runs the stores screen's actions: loading and filtering properties, claiming offers and the
 * map/list mode switches.
 */
class StoresActionProcessor : PublishingTransformer<StoresAction, StoresResult>(), KoinComponent {
    private val schedulers: SchedulerProvider by inject()
    private val getProperties: GetPropertiesListUseCase by inject()
    private val fetchProperties: GetPropertiesUseCase by inject()
    private val offerRepository: OfferRepository by inject()
    /**
     * Called like a function in the load step; the set it returns is also passed on as
     * Items.selectedCategories.
     */
    private val selectedCategories: SupportedIdsSupplier by inject()

    private val loadProcessor = createTransformer<StoresAction.LoadWithLocation, StoresResult>(
        schedulers,
        initialResult = { StoresResult.InProgress },
        errorResult = { StoresResult.Error(it) }
    ) { emitter, action ->
        // The categories chosen in the filter screen, as stored; none means no filter.
        val categories = selectedCategories()
        // reload picks the fetching use case, otherwise the list one. A null category gives a null
        // id, which a Set<Int> never holds, so with categories {3} a property in category 5 and
        // one with no category are both dropped.
        val properties = (if (action.reload) fetchProperties() else getProperties())
            .filter { categories.isEmpty() || it.category?.id in categories }
        // Each item pairs a property with its distance to action.location (which may be null) and
        // is ordered by PropertyDetailsItem's own comparison.
        val propertyItems = properties
            .map { PropertyDetailsItem(it, it.distanceTo(action.location)) }
            .sorted()
        // Map items come from the same filtered properties but keep their unsorted order;
        // mapNotNull drops any property whose toMapItem gives null.
        emitter.emitIfNotDisposed(
            StoresResult.Items(
                selectedCategories = categories,
                mapItems = properties.mapNotNull { it.toMapItem() },
                propertyItems = propertyItems,
                claimedOffers = offerRepository.getOffers()
            )
        )
    }

    private val claimProcessor = createTransformer<StoresAction.OfferClicked, StoresResult>(
        schedulers,
        initialResult = { StoresResult.InProgress },
        errorResult = { StoresResult.Error(it) }
    ) { emitter, action ->
        offerRepository.selectOffer(action.offer.id)
        // Uses the list use case rather than a fetch. If no property has the offer's propertyId,
        // orEmpty yields an empty list. For offers [A, B] with B clicked, the result is [A, B
        // copied with isClaimed = true].
        val propertyOffers = getProperties()
            .firstOrNull { it.id == action.offer.propertyId }
            ?.offers.orEmpty()
            .map { if (it.id == action.offer.id) it.copy(isClaimed = true) else it }
        emitter.emitIfNotDisposed(
            StoresResult.SelectionUpdated(
                propertyOffers = propertyOffers,
                claimedOffers = offerRepository.getOffers()
            )
        )
    }

    /**
     * No schedulers, initial or error result are given here, so no InProgress comes before
     * MapMode.
     */
    private val selectProcessor = createTransformer<StoresAction.SelectProperty, StoresResult> { emitter, action ->
        emitter.emitIfNotDisposed(StoresResult.MapMode(action.property))
    }

    private val viewModeProcessor = createTransformer<StoresAction.SetViewMode, StoresResult> { emitter, action ->
        emitter.emitIfNotDisposed(StoresResult.ViewModeChanged(action.viewMode))
    }

    /**
     * Each of the four StoresAction subclasses has one ofType branch here, so every action reaches
     * exactly one transformer.
     */
    override fun transformShared(shared: Observable<StoresAction>): List<Observable<StoresResult>> =
        listOf(
            shared.ofType(StoresAction.LoadWithLocation::class.java).compose(loadProcessor),
            shared.ofType(StoresAction.OfferClicked::class.java).compose(claimProcessor),
            shared.ofType(StoresAction.SelectProperty::class.java).compose(selectProcessor),
            shared.ofType(StoresAction.SetViewMode::class.java).compose(viewModeProcessor)
        )
}
