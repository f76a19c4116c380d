/*
 * Declares a no-argument callable that returns a Flow of Unit values.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface FlowSupplier : Function0<Flow<Unit>> {
  override fun invoke(): Flow<Unit>
}
