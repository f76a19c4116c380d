/*
 * Turns donate-screen actions into CharitiesListResult values for the view layer. transformShared
 * splits the one shared action stream by type, and each type is composed with its own processor
 * built from the injected SchedulerProvider. The dismiss processor reads the current user and
 * charity list and emits Data. The select processor echoes the chosen charity back. The donate
 * processor hands the charity to the injected handler and then emits Completed. Each processor
 * block emits one result and then completes.
 */
package app.donate

import app.core.CountryEventHandler
import app.core.RegionListSupplier
import app.core.UserSupplier
import app.model2.Charity
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable as c_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DonateViewModel : PublishingTransformer<CharityAction, CharitiesListResult>(), KoinComponent {

    private val repository: SchedulerProvider by inject()

    private val userProvider: UserSupplier by inject()

    private val donateProvider: RegionListSupplier by inject()

    private val charityProvider: CountryEventHandler by inject()

    private val dismissProcessor = repository.createActionProcessor<CharityAction.DismissAction, CharitiesListResult>(
        initialResult = { CharitiesListResult.Idle },
        errorResult = { CharitiesListResult.DataLoadError(it) }
    ) { _: CharityAction.DismissAction ->

        val user = userProvider.invoke()
        val charities = donateProvider.invoke() as List<Charity>

        // Balance and currency both become null when the user supplier returns no user, so Data
        // can carry the charity list without any wallet values.
        emitIfNotDisposed(CharitiesListResult.Data(user?.pieWallet?.formattedBalance, user?.pieWallet?.currency, charities))

        completeIfNotDisposed()
    }

    private val selectCharityProcessor = repository.createActionProcessor<CharityAction.SelectCharityAction, CharitiesListResult> {
        action: CharityAction.SelectCharityAction ->
        emitIfNotDisposed(CharitiesListResult.CharitySelected(action.charity))

        completeIfNotDisposed()
    }

    private val donateProcessor = repository.createActionProcessor<CharityAction.DonateAction, CharitiesListResult>(
        initialResult = { CharitiesListResult.Empty },
        errorResult = { CharitiesListResult.DonationError(it) }
    ) { action: CharityAction.DonateAction ->

        charityProvider.invoke(action.charity)

        // Completed is emitted only after the handler's invoke returns without throwing.
        emitIfNotDisposed(CharitiesListResult.Completed)

        completeIfNotDisposed()
    }


    override fun transformShared(shared: c_2<CharityAction>) = listOf(
        shared.ofType(CharityAction.DismissAction::class.java).compose(dismissProcessor),
        shared.ofType(CharityAction.SelectCharityAction::class.java).compose(selectCharityProcessor),
        shared.ofType(CharityAction.DonateAction::class.java).compose(donateProcessor)
    )
}
