/*
 * Flow collector that hands each emitted scan error to the failure callback.
 */
package app.camera

import kotlinx.coroutines.flow.FlowCollector

internal class ScanErrorCollector(private val onFailedToProcess: (Throwable) -> Unit) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        onFailedToProcess(value)
    }
}
