/*
 * Maps each refund screen action from RefundActions onto a HomeDirections action. It hands that
 * action to navigateSafely on the navController inherited from HomeNavigatorBase.
 */
package io.brarorix.pie.home.ui

import io.brarorix.pie.refund.ui.refund.RefundFragment
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment.ExistingRefundNavigationArgs
import io.brarorix.pie.refund.ui.refund.RefundActions
import app.ui2.navigateSafely

/**
 * Turns RefundActions calls into HomeDirections actions; every call does nothing while
 * navController is null.
 */
class RefundPresenter(refundFragment: RefundFragment) : HomeNavigatorBase(refundFragment), RefundActions {

    /**
     * The method names differ from their targets: a new refund opens the claims action, and refund
     * history opens the wallet action.
     */
    override fun openNewRefund() {
        navController?.navigateSafely(HomeDirections.openClaims())
    }

    override fun openRefundHistory() {
        navController?.navigateSafely(HomeDirections.openWallet())
    }

    /**
     * This is the only action that forwards data; navArgs reach the Bundle under "refundNavArgs".
     */
    override fun openExistingRefund(navArgs: ExistingRefundNavigationArgs) {
        navController?.navigateSafely(HomeDirections.requestRefund(navArgs))
    }

    override fun addRefundMethod() {
        navController?.navigateSafely(HomeDirections.openSettings())
    }

    override fun openDonate() {
        navController?.navigateSafely(HomeDirections.openFaq())
    }

    override fun withdrawToWeChat() {
        navController?.navigateSafely(HomeDirections.openSupport())
    }

    override fun withdrawToOther() {
        navController?.navigateSafely(HomeDirections.openNotifications())
    }
}
