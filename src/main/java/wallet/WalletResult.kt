/*
 * Results that WalletViewModel emits: Idle, DataResult carrying wallet entries, or ErrorResult
 * carrying the failure.
 */
package wallet

import app.viewstate.ResultMarker
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry

sealed class WalletResult : ResultMarker {

    object Idle : WalletResult()

    data class DataResult(val pieWalletEntries: List<PieWalletEntry>) : WalletResult()

    data class ErrorResult(val t: Throwable) : WalletResult()
}
