/*
 * Hosts the property view in Compose. It renders the view model's state, passes error events to
 * the base error handler, and asks for properties each time the fragment starts.
 */
package io.brarorix.pie.stores.ui.store_discovery

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseComposeFragment
import evvador.EvvaDorView

class EvvaDorFragment : BaseComposeFragment() {

    private val viewModel by viewModels<EvvaDorViewModel>()

    override val content: @Composable () -> Unit = {
        EvvaDorView(
            viewState = viewModel.viewState.collectAsStateWithLifecycle().value
        )
    }

    override suspend fun collectEvents() {
        viewModel.events.collect { event ->
            when (event) {
                is DiscoveryEvent.GenericError -> {
                    handleError(event.throwable)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start. Once properties are in state, later calls return early, so
        // coming back to the screen does not fetch again.
        viewModel.loadProperties()
    }
}
