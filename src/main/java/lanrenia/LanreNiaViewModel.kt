/*
 * Turns exit screen actions into results by splitting one shared action stream by type, sending
 * each kind to its own transformer and returning their outputs as a list. Init loads the order and
 * emits its creation date, stored travel type, expected exit date and allowed exit types. Type and
 * date selections are echoed back unchanged. Update saves the chosen values to a proof and then
 * emits a reset, with a none result given as its initial result and failures mapped to an error
 * result. Only the init and update transformers are given the injected scheduler provider.
 */
package lanrenia

import app.core.CreateProofUseCase
import app.core.GetOrderByIdUseCase
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import app.viewstate.completeIfNotDisposed
import app.viewstate.createTransformer
import app.viewstate.emitIfNotDisposed
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer as g_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LanreNiaViewModel :
    PublishingTransformer<ExitAction, LanreNiaResult>(), KoinComponent {

    private val navigator: GetOrderByIdUseCase by inject()
    private val actionProcessor: SchedulerProvider by inject()

    private val orderRepository: CreateProofUseCase by inject()

    /**
     * If the order lookup returns null, the block returns early and neither emits nor completes.
     */
    private val initProcessor: g_2<ExitAction.GetInitDataAction, LanreNiaResult> =
        createTransformer<ExitAction.GetInitDataAction, LanreNiaResult>(
            schedulers = actionProcessor
        ) { observer, action ->
            val order = navigator(action.orderId) ?: return@createTransformer

            val date = order.createdAt
            val currentTravelType = order.travelType
            // findTripExpectedExit is called once for the date and again for the types; a null
            // entry or null data gives a null date.
            val currentExitDate = order.findTripExpectedExit()?.data?.expectedExitDate
            var exitTypes = order.findTripExpectedExit()?.travelTypeOptions.orEmpty()

            observer.emitIfNotDisposed(
                LanreNiaResult.InitDataResult(
                    orderCreatedDate = date,
                    previouslySelectedExitType = currentTravelType,
                    previouslySelectedExitDate = currentExitDate,
                    exitTypes = exitTypes
                )
            )
            observer.completeIfNotDisposed()
        }

    /**
     * No schedulers argument is passed here, unlike the init and update transformers.
     */
    private val typeSelectedProcessor:
            g_2<ExitAction.TypeSelectedAction, LanreNiaResult> =
        createTransformer { observer, action ->
            observer.emitIfNotDisposed(
                LanreNiaResult.TypeSelectedResult(action.travelType)
            )
            observer.completeIfNotDisposed()
        }

    private val dateSelectedProcessor:
            g_2<ExitAction.DateSelectedAction, LanreNiaResult> =
        createTransformer { observer, action ->
            observer.emitIfNotDisposed(
                LanreNiaResult.DateSelectedResult(action.exitDate)
            )
            observer.completeIfNotDisposed()
        }

    /**
     * The action's orderId is not passed to the use case; only proofId, exit date and travel type
     * are.
     */
    private val updateProofProcessor:
            g_2<ExitAction.UpdateProofAction, LanreNiaResult> =
        createTransformer<ExitAction.UpdateProofAction, LanreNiaResult>(
            schedulers = actionProcessor,
            initialResult = { LanreNiaResult.NoneResult },
            errorResult = { error ->
                LanreNiaResult.UpdateErrorResult(error)
            }
        ) { observer, action ->
            orderRepository(
                proofId = action.proofId,
                exitDate = action.exitDate,
                travelType = action.travelType
            )
            // ResetResult is emitted only after the proof update call returns; if that call throws,
            // nothing is emitted from this block.
            observer.emitIfNotDisposed(LanreNiaResult.ResetResult)
            observer.completeIfNotDisposed()
        }

    /**
     * ofType filters by action class, and the four sealed subclasses are distinct, so each action
     * reaches exactly one transformer.
     */
    override fun transformShared(
        shared: Observable<ExitAction>
    ): List<Observable<LanreNiaResult>> = listOf(
        shared.ofType(ExitAction.GetInitDataAction::class.java)
            .compose(initProcessor),
        shared.ofType(ExitAction.TypeSelectedAction::class.java)
            .compose(typeSelectedProcessor),
        shared.ofType(ExitAction.DateSelectedAction::class.java)
            .compose(dateSelectedProcessor),
        shared.ofType(ExitAction.UpdateProofAction::class.java)
            .compose(updateProofProcessor)

    )
}
