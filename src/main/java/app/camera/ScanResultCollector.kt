/*
 * Flow collector that passes each emitted scan result string to the data callback.
 */
package app.camera

import kotlinx.coroutines.flow.FlowCollector

internal class ScanResultCollector(private val onDataProcessed: (String) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        onDataProcessed(value)
    }
}
