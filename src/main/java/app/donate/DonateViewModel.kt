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
import m00.c_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Turns CharityAction streams into CharitiesListResult values.
 */
class DonateViewModel : PublishingTransformer<CharityAction, CharitiesListResult>(), KoinComponent {

    private val repository: SchedulerProvider by inject()

    private val userProvider: UserSupplier by inject()

    private val donateProvider: RegionListSupplier by inject()

    private val charityProvider: CountryEventHandler by inject()

    private val dismissProcessor = repository.createActionProcessor(
        dataLoading = { CharitiesListResult.Idle },
        dataError = { CharitiesListResult.DataLoadError(it) }
    ) { _: CharityAction.DismissAction ->

        val user = userProvider.invoke()
        // The generic cast checks only List; elements of another type fail later where they are
        // read as Charity.
        val charities = donateProvider.invoke() as List<Charity>

        // Balance and currency are null without a user or wallet; the charity list is still
        // emitted.
        emitIfNotDisposed(CharitiesListResult.Data(user?.pieWallet?.formattedBalance, user?.pieWallet?.currency, charities))

        completeIfNotDisposed()
    }

    private val selectCharityProcessor = repository.createActionProcessor {
        action: CharityAction.SelectCharityAction ->
        emitIfNotDisposed(CharitiesListResult.CharitySelected(action.charity))

        completeIfNotDisposed()
    }

    private val donateProcessor = repository.createActionProcessor(
        dataLoading = { CharitiesListResult.Empty },
        dataError = { CharitiesListResult.DonationError(it) }
    ) { action: CharityAction.DonateAction ->

        charityProvider.invoke(action.charity)

        // Completed is emitted only after charityProvider returns without throwing.
        emitIfNotDisposed(CharitiesListResult.Completed)

        completeIfNotDisposed()
    }


    override fun transformShared(shared: c_2<CharityAction>) = listOf(
        shared.A(CharityAction.DismissAction::class.java).g(dismissProcessor),
        shared.A(CharityAction.SelectCharityAction::class.java).g(selectCharityProcessor),
        shared.A(CharityAction.DonateAction::class.java).g(donateProcessor)
    )
}
