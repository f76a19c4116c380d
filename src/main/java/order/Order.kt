/*
 * Models an order and derives display state from its list of proofs, then writes and reads itself
 * through an Android Parcel. Most queries find the first proof of a given ProofType, so when
 * several proofs share a type, only the earliest in the list counts. getStepSummaries turns the
 * proofs into steps through getAllSteps, groups them by submission time frame and builds one
 * StepsSection per frame. writeToParcel and OrderCreator.createFromParcel must handle the fields
 * in exactly the same order, because the parcel holds only values and no field names.
 */
package order

import android.os.Parcel
import android.os.Parcelable
import app.model2.PhotoSource
import app.proof.Proof
import app.proof.ProofType
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.proof.ProofScope
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.common.domain.model.step.StepItem
import proof.section.StepsSection
import java.util.Date

/**
 * Represents an order
 *
 * @property [status] The order status
 * @property [statusDescription] The order status description
 * @property [createdAt] Date the order was created
 * @property [expiresAt] Date the order expires
 * @property [name] The name of the order
 * @property [userRequestedReview] Whether or not the user has requested the order to go for review
 * @property [proofsNeededToSubmit] The proofs for the order
 * @property [preApproved] Whether the order is pre-approved
 * @property [counter] The counter directions for the order
 * @property [eligibleForAlreVex] Whether the user can opt-in to rapid refund
 * @property [alreVex] The info of the user's rapid refund process
 * @property [property] The property for the order
 * @property [totalAmount] The total amount for the order
 * @property [refundAmount] The refund amount for the order
 */

@Suppress("unused")
data class Order(
    val id: String,
    val shortCode: String,
    val status: OrderStatus,
    val statusDescription: String?,
    val createdAt: Date,
    val expiresAt: Date,
    val name: String,
    val userRequestedReview: Boolean,
    val proofsNeededToSubmit: List<Proof>,
    val preApproved: Boolean,
    val counter: Directions?,
    val eligibleForAlreVex: Boolean,
    val alreVex: AlreVex?,
    val flowType: EvvaVoType?,
    val property: OrderProperty?,
    val totalAmount: String,
    val refundAmount: String,
    val region: Region,
    val suggestedAction: SuggestedAction?
) : Parcelable {

    /**
     * Returns true for an empty proof list, because all() holds when there are no elements.
     */
    fun allProofsComplete(): Boolean = proofsNeededToSubmit.all { !it.needsAction }

    fun isProcessing(): Boolean = userRequestedReview && status == OrderStatus.PROCESSING
    /**
     * Gives the same result as allProofsComplete.
     */
    fun areAllProofsComplete(): Boolean = (proofsNeededToSubmit.all { !it.needsAction })

    /**
     * Returns null when no proof has the customs stamp type.
     */
    fun findCustomsStampImage(): Proof? =
        proofsNeededToSubmit.firstOrNull { it.type == ProofType.ORDER_CUSTOMS_STAMP_IMAGE }

    /**
     * Rebuilt on every access, and always holds the same four keys. A key maps to null when no
     * proof of that exit type exists.
     */
    val travelExits: Map<TravelTypeOption, Proof?>
        get() = mapOf(
            TravelTypeOption.FLIGHT to proofsNeededToSubmit.firstOrNull { it.type == ProofType.TRIP_EXIT_FLIGHT },
            TravelTypeOption.TRAIN to proofsNeededToSubmit.firstOrNull { it.type == ProofType.TRIP_EXIT_TRAIN },
            TravelTypeOption.CAR to proofsNeededToSubmit.firstOrNull { it.type == ProofType.TRIP_EXIT_CAR },
            TravelTypeOption.BOAT to proofsNeededToSubmit.firstOrNull { it.type == ProofType.TRIP_EXIT_BOAT }
        )

    val travelType: TravelTypeOption?
        get() {
            // A trip expected exit proof that still needs action is ignored, except in Region.JP.
            // For example, a pending proof gives null elsewhere but still gives its
            // expectedExitType for JP.
            return findTripExpectedExit()?.takeIf {
                !it.needsAction || this.region == Region.JP
            }?.data?.expectedExitType
        }

    fun findTripExpectedExit(): Proof? {
        return proofsNeededToSubmit.firstOrNull { it.type == ProofType.TRIP_EXPECTED_EXIT }
    }

    fun isApproved(): Boolean = status == OrderStatus.APPROVED
    fun isDeclined(): Boolean = status == OrderStatus.DECLINED
    fun isHybridFlow() = flowType == EvvaVoType.HYBRID_FLOW
    fun isExpired(): Boolean = status == OrderStatus.EXPIRED

    fun isAlreVexActive(): Boolean {
        // Returns false when there is no alreVex, and true for any refund status other than
        // RECLAIMING or RECLAIMED.
        return alreVex?.let { refund ->
            refund.status != RefundStatus.RECLAIMING && refund.status != RefundStatus.RECLAIMED
        } ?: false
    }

    fun buildOrderUrl(adminPanelApiUrl: String): String {
        // Nothing is inserted between the base and the path, so the base must end with a slash.
        // For example, "api/" and id "42" give "api/admin/orders/42".
        return buildString {
            append(adminPanelApiUrl)
            append("admin/orders/")
            append(id)
        }
    }

    /**
     * All three conditions must hold, so a pre-approved order awaiting review counts only while
     * its status is still INCOMPLETE.
     */
    fun isPendingSubmission(): Boolean = preApproved && userRequestedReview && status == OrderStatus.INCOMPLETE
    /**
     * Returns an empty list when there is no receipt proof, when that proof has no data, or when
     * it has no image URLs.
     */
    fun getReceiptImages(): List<PhotoSource> =
        proofsNeededToSubmit.firstOrNull { it.type == ProofType.ORDER_RECEIPT_IMAGE }
            ?.data?.imageUrls?.map { PhotoSource.PhotoUrl(it) }
            ?: emptyList()

    private fun stepsForScope(scope: ProofScope): List<StepItem> {
        // Filters to one scope before building steps, so each scope's steps come out as a separate
        // block for getAllSteps.
        return proofsNeededToSubmit.filter { it.scope == scope }.createSteps(region)
            .removeUnknownSteps().toList()
    }

    private fun buildStepSummaries(
        orderId: String,
        stepsByTimeFrame: Map<SubmissionTimeFrame, List<Step>>,
        flowType: EvvaVoType?,
        anyStepRejectedForRefund: Boolean
    ): List<StepsSection> {
        // Set by the first highlighted section and read by every later iteration of the lambda, so
        // at most one section is highlighted. This relies on the map being iterated in time-frame
        // order.
        var earliestIncompleteSectionHighlighted = false
        return stepsByTimeFrame.map { (timeFrame, groupedSteps) ->
            val finishedSteps = groupedSteps.count { step -> !step.isPending }
            val anyChangeRequest = groupedSteps.any(Step::isChangeRequest)
            val totalSteps = groupedSteps.size
            val isCompleted = finishedSteps == totalSteps
            val anySubmittable = groupedSteps.any { it.isSubmittable }
            // Only highlight the first incomplete section, unless a step was rejected
            val highlighted = !earliestIncompleteSectionHighlighted && !isCompleted && !anyStepRejectedForRefund
            if (highlighted) {
                earliestIncompleteSectionHighlighted = true
            }
            StepsSection(
                completed = finishedSteps,
                total = totalSteps,
                isCompleted = isCompleted,
                requiresLocationVerification = anySubmittable,
                isHighlighted = highlighted,
                anyStepRejected = anyChangeRequest,
                orderId = orderId,
                timeFrame = timeFrame,
                steps = groupedSteps,
                region = region,
                flowType = flowType,
            )
        }
    }

    /**
     * Steps appear in the order ORDER, TRIP, USER. Only the ORDER scope goes through toSteps with
     * the flow type and region.
     */
    fun getAllSteps(): List<Step> {
        return buildList {
            addAll(stepsForScope(ProofScope.ORDER).toSteps(flowType, region))
            addAll(stepsForScope(ProofScope.TRIP))
            addAll(stepsForScope(ProofScope.USER))
        }
    }

    fun getStepSummaries(): List<StepsSection> {
        val allSteps = getAllSteps()
        // Checked over all steps, including those without a time frame, so a rejected step that is
        // later filtered out still turns off highlighting.
        val anyChangeRequest = allSteps.any(Step::isChangeRequest)
        return buildStepSummaries(
            id,
            allSteps.filter { it.timeFrame != null }.groupBy { it.timeFrame!! }.toSortedMap(),
            flowType,
            anyChangeRequest,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(id)
        out.writeString(shortCode)
        // Written by enum name, so reading fails with IllegalArgumentException if OrderStatus no
        // longer has that name.
        out.writeString(status.name)
        out.writeString(statusDescription)
        // Dates go through Java serialization, and createFromParcel casts them back to Date.
        out.writeSerializable(createdAt)
        out.writeSerializable(expiresAt)
        out.writeString(name)
        out.writeInt(if (userRequestedReview) 1 else 0)
        out.writeInt(proofsNeededToSubmit.size)
        for (proof in proofsNeededToSubmit) {
            proof.writeToParcel(out, flags)
        }
        out.writeInt(if (preApproved) 1 else 0)
        counter.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (eligibleForAlreVex) 1 else 0)
        alreVex.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        flowType.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        property.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(totalAmount)
        out.writeString(refundAmount)
        // Region is non-null, so it is written with no presence flag.
        region.writeToParcel(out, flags)
        suggestedAction.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = OrderCreator()
    }

    class OrderCreator : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            // Reads in the same order as writeToParcel. Any required string that arrives as null
            // throws a NullPointerException from the !!.
            return Order(
                id = parcel.readString()!!,
                shortCode = parcel.readString()!!,
                status = OrderStatus.valueOf(parcel.readString()!!),
                statusDescription = parcel.readString(),
                createdAt = parcel.readSerializable() as Date,
                expiresAt = parcel.readSerializable() as Date,
                name = parcel.readString()!!,
                userRequestedReview = parcel.readInt() != 0,
                proofsNeededToSubmit = parcel.readInt().let { count ->
                    ArrayList<Proof>(count).apply {
                        // The count read just before sizes the list and sets how many proofs to
                        // read, so it must match the count written.
                        repeat(count) { add(Proof.CREATOR.createFromParcel(parcel)) }
                    }
                },
                preApproved = parcel.readInt() != 0,
                counter = if (parcel.readInt() == 0) null else Directions.CREATOR.createFromParcel(parcel),
                eligibleForAlreVex = parcel.readInt() != 0,
                alreVex = if (parcel.readInt() == 0) null else AlreVex.CREATOR.createFromParcel(parcel),
                flowType = if (parcel.readInt() == 0) null else EvvaVoType.CREATOR.createFromParcel(parcel),
                property = if (parcel.readInt() == 0) null else OrderProperty.CREATOR.createFromParcel(parcel),
                totalAmount = parcel.readString()!!,
                refundAmount = parcel.readString()!!,
                region = Region.CREATOR.createFromParcel(parcel),
                suggestedAction = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Read only when the preceding flag was non-zero, which mirrors the 1 flag
                    // written before a present suggestedAction.
                    SuggestedAction.CREATOR.createFromParcel(parcel)
                },
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
