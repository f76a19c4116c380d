/*
 * No-argument contract returning a list of PieWalletEntry values.
 */
package app.core

import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry

interface GetWalletEntriesUseCase {
    operator fun invoke(): List<PieWalletEntry>
}
