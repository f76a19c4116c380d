/*
 * Turns a shared stream of payout actions into result streams: refresh actions go to the accounts
 * fetcher and save actions go to the account creator. Each processor is built by
 * createActionProcessor from three lambdas. These are a loading result, a mapper from a Throwable
 * to an error result, and a body that calls the dependency, maps its outcome, emits it and
 * completes. Dependencies come lazily from Koin.
 */
package app.payout3

import app.core.GarriniaAccountCreator
import app.core.GarriniaAccountsFetcher
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable as c_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import garrinia.GarriniaRecipientRequirements

internal class PayoutViewModel: PublishingTransformer<PayoutAction, PayoutResult>(), KoinComponent {
    /**
     * The processor properties below read store while they initialize, so this delegate must stay
     * declared above them and must resolve when the view model is constructed.
     */
    private val store: SchedulerProvider by inject()
    private val repository: GarriniaAccountCreator by inject()
    private val preferences: GarriniaAccountsFetcher by inject()

    /**
     * Refresh calls the GarriniaAccountsFetcher held in preferences. The throwable handler
     * above turns exceptions into RefreshFormErrorResult.
     */
    private val refreshFormProcessor = store.createActionProcessor<PayoutAction.RefreshFormAction, PayoutResult>(
        { PayoutResult.RefreshLoadingResult },
        { t -> PayoutResult.RefreshFormErrorResult(t) },
        { action ->
            val result = preferences.invoke(action.request)
            // Because this when is used as an expression, it must be exhaustive, so a new
            // requirements subtype needs a branch here.
            val result2 = when (result) {
                is GarriniaRecipientRequirements.GarriniaRecipientRequirementsSuccess -> {
                    PayoutResult.RefreshFormResult(result.payoutOptions)
                }

                is GarriniaRecipientRequirements.GarriniaRecipientRequirementsError -> {
                    PayoutResult.RefreshFormGarriniaErrorResult(result.message)
                }
            }

            // The result is emitted before completion, so subscribers receive it before the stream
            // ends.
            emitIfNotDisposed(result2)
            completeIfNotDisposed()
        }
    )

    private val saveDataProcessor = store.createActionProcessor<PayoutAction.SaveDataAction, PayoutResult>(
        { PayoutResult.SaveLoadingResult },
        { t -> PayoutResult.SaveErrorResult(t) },
        { action ->
            val result = repository.invoke(action.request)
            // Any result that is not a success is treated as a validation failure and its errors
            // map is forwarded; exceptions go to SaveErrorResult instead.
            val result2 = when {
                result.isSuccess -> PayoutResult.SaveSuccessResult
                else -> {
                    PayoutResult.SaveValidationErrorsResult(result.errors)
                }
            }
            emitIfNotDisposed(result2)
            completeIfNotDisposed()
        }
    )

    /**
     * ofType filters the shared stream by class, so each action reaches only its own processor;
     * the list holds one result stream per action type.
     */
    override fun transformShared(shared: c_2<PayoutAction>): List<c_2<PayoutResult>> {
        val refreshFormEvents = shared
            .ofType(PayoutAction.RefreshFormAction::class.java)
            .compose(refreshFormProcessor)

        val saveEvent = shared
            .ofType(PayoutAction.SaveDataAction::class.java)
            .compose(saveDataProcessor)

        return listOf(refreshFormEvents, saveEvent)
    }
}
