/*
 * Events the view model emits for its fragment; the only case wraps a failure.
 */
package io.brarorix.pie.stores.ui.store_discovery

import app.mvi.UiEvent

sealed class DiscoveryEvent : UiEvent {
    data class GenericError(val throwable: Throwable) : DiscoveryEvent()
}
