/*
 * Defines the one-off error event that the refund status view model emits.
 */
package io.brarorix.pie.refund.ui.refund_status

import app.mvi.UiEvent

sealed class RefundStatusEvent : UiEvent {
    data class GenericError(val throwable: Throwable?) : RefundStatusEvent()
}
