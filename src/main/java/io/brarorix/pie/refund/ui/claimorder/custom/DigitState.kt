/*
 * Lists the two display states a code slot can take: empty or filled.
 */
package io.brarorix.pie.refund.ui.claimorder.custom

internal enum class DigitState {
    EMPTY,
    FILLED
}
