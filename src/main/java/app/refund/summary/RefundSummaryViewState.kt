/*
 * Models the refund summary screen's state as an immutable value. withResult answers each
 * OrderResult with a copy changed by one reducer, and the state can be saved to and restored from
 * a Parcel. One-shot signals (country check, navigation target, error) sit in event wrappers, and
 * isFinished depends on inProgress alone. writeToParcel and ParcelCreator form one format, so both
 * must handle the fields in the same order.
 */
package app.refund.summary

import android.os.Parcel
import android.os.Parcelable
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent
import order.Order
import orderdetail.OrderResult
import proof.section.BaseSection

data class RefundSummaryViewState(
        val inProgress: Boolean,
        val order: Order?,
        val sections: List<BaseSection>?,
        val didNotLeaveCountryOfPurchase: ViewStateUnitEvent?,
        val sectionToNavigate: ViewStateEvent<SectionToNavigate>?,
        val error: ViewStateErrorEvent?
) : ViewStateResult<OrderResult>, Parcelable {

    companion object {
        fun empty() = RefundSummaryViewState(inProgress = false, order = null, sections = null, didNotLeaveCountryOfPurchase = null, sectionToNavigate = null, error = null)

        @JvmField
        val CREATOR: Parcelable.Creator<RefundSummaryViewState> = ParcelCreator()
    }

    /**
     * This when is used as an expression with no else branch, so every OrderResult type needs a
     * reducer branch here.
     */
    override fun withResult(result: OrderResult): ViewStateResult<OrderResult> = when (result) {
        is OrderResult.ErrorResult -> reduceError(result)
        is OrderResult.Completed -> reduceStarted(result)
        is OrderResult.SectionsResult -> reduceOrderLoaded(result)
        is OrderResult.Loading -> reduceLoaded(result)
        is OrderResult.Idle -> reduceCountryCheck(result)
        is OrderResult.NavigateToSectionResult -> reduceNavigate(result)
    }

    /**
     * Creates a new event object on each Idle result, even when one is already pending.
     */
    private fun reduceCountryCheck(result: OrderResult.Idle) = copy(inProgress = false, didNotLeaveCountryOfPurchase = ViewStateUnitEvent(), error = null)
    private fun reduceError(result: OrderResult.ErrorResult): RefundSummaryViewState = copy(inProgress = false, error = ViewStateErrorEvent(result.t))
    private fun reduceLoaded(result: OrderResult.Loading): RefundSummaryViewState = copy(inProgress = false, error = null)
    private fun reduceStarted(result: OrderResult.Completed): RefundSummaryViewState = copy(inProgress = true, error = null)
    private fun reduceNavigate(result: OrderResult.NavigateToSectionResult): RefundSummaryViewState = copy(inProgress = false, sectionToNavigate = ViewStateEvent(SectionToNavigate(result.section, result.location)), error = null)
    /**
     * Unlike the other non-error reducers, this one leaves any pending error in place.
     */
    private fun reduceOrderLoaded(result: OrderResult.SectionsResult): RefundSummaryViewState = copy(inProgress = false, order = result.order, sections = result.sections)

    /**
     * True whenever no request is in progress, for example after an error or after sections
     * arrive.
     */
    override fun isFinished(): Boolean = !inProgress

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in exactly
     * this sequence, so reordering only one side corrupts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (inProgress) 1 else 0)
        out.writeParcelable(order, flags)
        // A leading flag separates null from a list. Null sections write just 0, while two
        // sections write 1, then 2, then both parcelables.
        if (sections == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sections.size)
            sections.forEach {
                out.writeParcelable(it, flags)
            }
        }
        // Each event is written as a nullable parcelable, so an absent event comes back as null.
        out.writeParcelable(didNotLeaveCountryOfPurchase, flags)
        out.writeParcelable(sectionToNavigate, flags)
        out.writeParcelable(error, flags)
    }

    class ParcelCreator : Parcelable.Creator<RefundSummaryViewState> {
        // Sections are read as written; entries are not checked for null.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): RefundSummaryViewState =
                RefundSummaryViewState(
                        inProgress = source.readInt() != 0,
                        order = source.readParcelable(RefundSummaryViewState::class.java.classLoader),
                        sections = with(source.readInt()) {
                            // Any nonzero flag means a list follows. The next int is its element
                            // count, so an empty list is restored as empty rather than null.
                            when (this) {
                                0 -> null
                                else -> {
                                    val list = mutableListOf<BaseSection?>()
                                    source.readInt().let {
                                        repeat(it) {
                                            list.add(source.readParcelable<BaseSection>(RefundSummaryViewState::class.java.classLoader))
                                        }
                                    }
                                    list as List<BaseSection>
                                }
                            }
                        },
                        didNotLeaveCountryOfPurchase = source.readParcelable(RefundSummaryViewState::class.java.classLoader),
                        sectionToNavigate = source.readParcelable(RefundSummaryViewState::class.java.classLoader),
                        error = source.readParcelable(RefundSummaryViewState::class.java.classLoader)
                )

        /**
         * Required by the Parcelable.Creator contract; the array's elements start as null.
         */
        override fun newArray(size: Int): Array<RefundSummaryViewState?> {
            return arrayOfNulls(size)
        }
    }
}
