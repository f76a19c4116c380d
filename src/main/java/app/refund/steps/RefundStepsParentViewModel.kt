package app.refund.steps

import androidx.lifecycle.ViewModel
import app.core.GetOrderByIdUseCase
import app.proof.ProofType
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.common.domain.model.step.StepGroup
import io.brarorix.pie.common.domain.model.step.StepItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import order.Order
import proof.section.CustomsStampSection
import proof.section.Section

/**
 * Steps of the linear flow: the order's proofs for one time frame, in sorting order. A receipt
 * and a customs stamp proof of the order make one receipt-and-customs-stamp group.
 */
class RefundStepsParentViewModel : ViewModel(), KoinComponent {

    private val getOrderById by inject<GetOrderByIdUseCase>()

    /** Steps of the last loaded linear flow, in order. */
    private var steps: List<Step> = emptyList()

    fun getProgressForStep(type: Section): Int {
        val index = steps.indexOfFirst { it.type == type }
        return if (steps.isEmpty() || index < 0) 0 else (index + 1) * 100 / steps.size
    }

    /**
     * The first pending step after lastStep (or the first pending step when lastStep is null);
     * null when none is left.
     */
    suspend fun getNextStepOrNull(lastStep: Section?, orderId: String, timeFrame: SubmissionTimeFrame): Step? {
        val order = loadOrder(orderId) ?: return null
        steps = buildSteps(order, timeFrame)
        val start = lastStep?.let { last -> steps.indexOfFirst { it.type == last } + 1 } ?: 0
        return steps.drop(start).firstOrNull { it.isPending }
    }

    suspend fun areAllProofsFinished(orderId: String): Boolean =
        loadOrder(orderId)?.areAllProofsComplete() ?: false

    fun areAllStepsDone(): Boolean = steps.none { it.isPending }

    private suspend fun loadOrder(orderId: String): Order? = withContext(Dispatchers.IO) {
        getOrderById(orderId)
    }

    private fun buildSteps(order: Order, timeFrame: SubmissionTimeFrame): List<Step> {
        val proofs = order.proofsNeededToSubmit.filter { it.submissionTimeFrame == timeFrame }
        val receiptAndStamp = proofs.filter {
            it.type == ProofType.ORDER_RECEIPT_IMAGE || it.type == ProofType.ORDER_CUSTOMS_STAMP_IMAGE
        }
        val grouped = receiptAndStamp.any { it.type == ProofType.ORDER_CUSTOMS_STAMP_IMAGE }
        val items: List<Step> = proofs
            .filter { !grouped || it !in receiptAndStamp }
            .map { StepItem(order.region, it) }
        val group = if (grouped) {
            listOf(StepGroup(order.region, receiptAndStamp, CustomsStampSection.ORDER_RECEIPT_CUSTOMS_STAMP))
        } else {
            emptyList()
        }
        return (items + group).sorted()
    }
}
