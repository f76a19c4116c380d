/*
 * Routes the user at the start of the refund flow. When its view is created, it clears the
 * parent's toolbar and reads the existing-refund state from the parent's navigation arguments. It
 * then moves on to a status or claim-details screen, or closes the flow when no state was passed.
 * All of this goes through RequestRefundParentFragment, which it reaches two fragment levels up.
 */
package io.brarorix.pie.refund.ui.requestrefund

import android.os.Bundle
import android.view.View
import app.ui.base.LayoutFragment
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.ui.refund_status.RefundStatusFragment
import app.ui2.navigateSafely

class RequestRefundFragment : LayoutFragment(R.layout.fragment_request_refund) {

    /**
     * The lookup goes up two levels because this fragment sits inside the NavHostFragment that the
     * parent holds. If the cast fails, the value is null and every step in onViewCreated is
     * skipped, so the flow neither navigates nor closes.
     */
    private val parentLazy by lazy { parentFragment?.parentFragment as? RequestRefundParentFragment }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentLazy?.getToolbar()?.apply {
            title = ""
            setLeftAction(PieToolbar.ToolbarAction.NoAction)
            setRightAction(PieToolbar.ToolbarAction.NoAction)
        }

        val refundNavArgs = parentLazy?.navigationArgs?.refundNavArgs

        if (refundNavArgs != null) {
            navigateToStatus(refundNavArgs)
        } else {
            parentLazy?.closeFlow()
        }
    }

    private fun navigateToStatus(args: RequestRefundParentFragment.ExistingRefundNavigationArgs) {
        // Maps each state to a destination. For example, ExpiredArgs("42") yields the
        // refund-status action with orderId "42" and EXPIRED. SubmittedArgs and ProcessingArgs
        // both show PROCESSING.
        val navAction = when (args) {
            is RequestRefundParentFragment.ExistingRefundNavigationArgs.DeclinedArgs -> {
                RefundNavigationActions.refundStatusAction(args.orderId, RefundStatusFragment.Status.DECLINED)
            }

            is RequestRefundParentFragment.ExistingRefundNavigationArgs.ExpiredArgs -> {
                RefundNavigationActions.refundStatusAction(args.orderId, RefundStatusFragment.Status.EXPIRED)
            }
            is RequestRefundParentFragment.ExistingRefundNavigationArgs.ProcessingArgs,
            is RequestRefundParentFragment.ExistingRefundNavigationArgs.SubmittedArgs -> {
                RefundNavigationActions.refundStatusAction(args.orderId, RefundStatusFragment.Status.PROCESSING)
            }
            is RequestRefundParentFragment.ExistingRefundNavigationArgs.CompleteArgs -> {
                RefundNavigationActions.refundStatusAction(args.orderId, RefundStatusFragment.Status.COMPLETE)
            }
            // Any other state continues with the claim details
            else -> {
                // This branch catches CancelledArgs and PendingArgs, plus any subclass added
                // later. A new state therefore lands on claim details unless it gets its own
                // branch above.
                RefundNavigationActions.claimDetailsAction(args.orderId)
            }
        }

        navController.navigateSafely(navAction)
    }
}
