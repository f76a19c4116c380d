/*
 * Names the two screens of the refund method flow: select and saved.
 */
package io.brarorix.pie.account.ui.payoutmethod.sytefen

internal enum class PayoutMethodScreen {
    REFUND_METHOD_SELECT_SCREEN,
    REFUND_METHOD_SAVED_SCREEN,
}
