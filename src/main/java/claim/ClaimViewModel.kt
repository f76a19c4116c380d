/*
 * Turns claim intents into a stream of claim results. Each ClaimAction goes through
 * actionProcessor, built with InProgressMapper for the in-progress result and ErrorMapper for
 * thrown errors. The processor either asks for confirmation when the code or id resolves to a mall
 * property, or calls the claim use case and records analytics on success. Dependencies come from
 * Koin.
 */
package claim

import app.core.AccountLookup
import app.core.ClaimOrderUseCase
import app.viewstate.PublishingTransformer
import app.viewstate.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import app.viewstate.completeIfNotDisposed
import app.viewstate.createActionProcessor
import app.viewstate.emitIfNotDisposed
import claims.analytics.OrderClaimedEvents
import claim.ClaimIntent.ClaimAction
import claim.ClaimResult.ClaimConfirmationNeededResult
import claim.ClaimResult.ClaimErrorResult
import claim.ClaimResult.ClaimInProgressResult
import claim.ClaimResult.ClaimSuccessResult
import claim.ClaimResult.ErrorResult
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult
import io.brarorix.pie.refund.model.ConfirmOrderData
import io.brarorix.pie.refund.model.OrderClaimMethod
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClaimViewModel : PublishingTransformer<ClaimIntent, ClaimResult>(), KoinComponent {
    private val processor: SchedulerProvider by inject()
    private val claimOrderUseCase: ClaimOrderUseCase by inject()
    /**
     * Called with the claim code or id; a non-null return supplies the id and name used for
     * ConfirmOrderData.
     */
    private val confirmOrderLookup: AccountLookup by inject()
    private val analytics: OrderClaimedEvents by inject()
    /**
     * When the mall property check is off, the lookup is never called and the action always goes
     * straight to claimOrder.
     */
    private val actionProcessor = processor.createActionProcessor(InProgressMapper, ErrorMapper) { action: ClaimAction ->
        // A claim that resolves to a mall property needs confirmation instead of being claimed directly
        val propertyData = if(action.checkIfClaimIsForMallProperty) confirmOrderLookup(action.claimCodeOrId) else null
        // Emits one result for the action, then completes it.
        emitIfNotDisposed(when {
            propertyData != null ->
                ClaimConfirmationNeededResult(ConfirmOrderData(propertyData.id, propertyData.name, action.claimMethod))
            else -> claimOrder(action.claimCodeOrId, action.claimMethod)
        })
        completeIfNotDisposed()
    }

    /**
     * Only ClaimAction intents reach the processor; ofType drops any other ClaimIntent.
     */
    override fun transformShared(shared: Observable<ClaimIntent>): List<Observable<ClaimResult>> {
        return listOf(
            shared.ofType(ClaimAction::class.java).compose(actionProcessor)
        )
    }

    /**
     * The when over the claim result is used as a value, so it must cover every outcome, each
     * mapped to a ClaimResult.
     */
    private fun claimOrder(claimCodeOrId: String, claimMethod: OrderClaimMethod): ClaimResult {
        val result = claimOrderUseCase(claimCodeOrId)
        return when (result) {
            is ClaimOrderResult.ClaimOrderSuccess -> {
                // Analytics are recorded only on success; any method other than the three listed
                // records nothing.
                when(claimMethod) {
                    OrderClaimMethod.CLAIM_CODE -> analytics.selectClaimCode()
                    OrderClaimMethod.QR_CODE -> analytics.selectQrCode()
                    // Deep links are tracked the same way as QR codes
                    OrderClaimMethod.DEEP_LINK -> analytics.selectQrCode()
                    else -> {

                    }
                }
                ClaimSuccessResult(result.order)
            }
            is ClaimOrderResult.ClaimOrderError -> ClaimErrorResult(result)
        }
    }

    /**
     * Maps every action to the same in-progress result, whatever its fields.
     */
    private object InProgressMapper : (ClaimAction) -> ClaimResult {
        override fun invoke(action: ClaimAction): ClaimResult = ClaimInProgressResult
    }

    private object ErrorMapper : (Throwable) -> ClaimResult {
        override fun invoke(throwable: Throwable): ClaimResult = ErrorResult(throwable)
    }
}
