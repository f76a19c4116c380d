package io.brarorix.pie.refund.ui.requestrefund

import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment.ExistingRefundNavigationArgs
import order.Order

/**
 * The checks run in order and the first match wins. For example, a processing order whose proofs
 * are all complete still maps to ProcessingArgs, not CancelledArgs. Every result carries only the
 * order id.
 */
internal fun Order.toExistingRefundNavArgs() =
    when {
        // If order is still processing, show order processing screen
        this.isProcessing() ->
            ExistingRefundNavigationArgs.ProcessingArgs(this.id)
        // If the order is pending submission, show submitted screen
        this.isPendingSubmission() ->
            ExistingRefundNavigationArgs.SubmittedArgs(this.id)
        // If the order refund flow is complete, show success screen
        this.isApproved() ->
            ExistingRefundNavigationArgs.CompleteArgs(this.id)
        this.isDeclined() ->
            ExistingRefundNavigationArgs.DeclinedArgs(this.id)
        this.isExpired() ->
            ExistingRefundNavigationArgs.ExpiredArgs(this.id)
        // If all proofs are completed, show the cancelled screen
        this.allProofsComplete() ->
            ExistingRefundNavigationArgs.CancelledArgs(this.id)
        // For all other statuses, show the pending screen
        else ->
            ExistingRefundNavigationArgs.PendingArgs(this.id)
    }
