/*
 * Builds the navigation action from refund history to the refund transaction screen, carrying one
 * wallet entry. The private constructor leaves the companion factory as the only entry point. It
 * returns a private data class whose arguments getter builds a fresh Bundle on each read, storing
 * the entry under the key "pieWalletEntry".
 */
package io.brarorix.pie.payout.ui.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry
import java.io.Serializable
import res.ActionIds

class RefundHistoryFragmentDirections private constructor() {
  private data class ActionRefundHistoryToRefundTransaction(
    val pieWalletEntry: PieWalletEntry
  ) : NavDirections {
    override val actionId: Int = ActionIds.refundHistoryToRefundTransaction

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type is checked at runtime, with Parcelable preferred over Serializable. If the type
        // is neither, reading arguments throws instead of building the Bundle.
        if (Parcelable::class.java.isAssignableFrom(PieWalletEntry::class.java)) {
          result.putParcelable("pieWalletEntry", this.pieWalletEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PieWalletEntry::class.java)) {
          result.putSerializable("pieWalletEntry", this.pieWalletEntry as Serializable)
        } else {
          throw UnsupportedOperationException(PieWalletEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionRefundHistoryToRefundTransaction(pieWalletEntry: PieWalletEntry): NavDirections
        = ActionRefundHistoryToRefundTransaction(pieWalletEntry)
  }
}
