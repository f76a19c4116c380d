/*
 * Collects the flow only while the lifecycle is at least STARTED, the default minimum state of
 * flowWithLifecycle.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    flowCollector: FlowCollector<T>
) {
    this.flowWithLifecycle(lifecycle).collect(flowCollector)
}
