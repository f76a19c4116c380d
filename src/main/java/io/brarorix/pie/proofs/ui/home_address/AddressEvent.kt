/*
 * One-off address screen events: an error with an optional throwable, or a finished save.
 */
package io.brarorix.pie.proofs.ui.home_address

import app.mvi.UiEvent

sealed class AddressEvent : UiEvent {
    data class GenericError(val throwable: Throwable?) : AddressEvent()
    data object AddressSaved : AddressEvent()
}
