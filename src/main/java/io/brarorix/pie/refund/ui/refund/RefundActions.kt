package io.brarorix.pie.refund.ui.refund

import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment.ExistingRefundNavigationArgs

/**
 * Where the refund screen's buttons and order rows lead; built by Koin with the RefundFragment.
 */
interface RefundActions {
    fun openNewRefund()

    fun openRefundHistory()

    fun addRefundMethod()

    fun openDonate()

    fun openExistingRefund(navArgs: ExistingRefundNavigationArgs)

    fun withdrawToWeChat()

    fun withdrawToOther()
}
