package io.brarorix.pie.home.ui

import io.brarorix.pie.refund.ui.refund.RefundFragment
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment.ExistingRefundNavigationArgs
import refund.RefundNavigator
import app.ui2.navigateSafely

/**
 * Turns RefundNavigator calls into HomeDirections actions; every call does nothing while
 * navController is null.
 */
class RefundPresenter(refundFragment: RefundFragment) : HomeNavigatorBase(refundFragment), RefundNavigator {

    override fun openClaims() {
        navController?.navigateSafely(HomeDirections.openClaims())
    }

    override fun openRoot() {
        navController?.navigateSafely(HomeDirections.openRoot())
    }

    /**
     * navArgs go through unchanged and reach the destination under the key refundNavArgs.
     */
    override fun requestRefund(navArgs: ExistingRefundNavigationArgs) {
        navController?.navigateSafely(HomeDirections.requestRefund(navArgs))
    }

    override fun openSettings() {
        navController?.navigateSafely(HomeDirections.openSettings())
    }

    override fun openFaq() {
        navController?.navigateSafely(HomeDirections.openFaq())
    }

    override fun openSupport() {
        navController?.navigateSafely(HomeDirections.openSupport())
    }

    override fun openNotifications() {
        navController?.navigateSafely(HomeDirections.openNotifications())
    }
}
