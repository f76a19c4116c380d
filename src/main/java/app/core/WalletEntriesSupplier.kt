/*
 * Declares a no-argument callable that returns a list of PieWalletEntry values.
 */
package app.core

import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry

interface WalletEntriesSupplier : Function0<List<PieWalletEntry>> {
  override fun invoke(): List<PieWalletEntry>
}
