/*
 * Bundles an id, a dispatcher that defaults to Main, and a factory for a flow of state reducers.
 */
package app.mvi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class MviAction<VS : ViewState> (
    val id: String, val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    val process: () -> Flow<((VS) -> VS)>
)
