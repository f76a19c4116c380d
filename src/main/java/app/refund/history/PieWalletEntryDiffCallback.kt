/*
 * Tells DiffUtil that two entries are the same row when their ids match, and unchanged only when
 * the whole entries are equal.
 */
package app.refund.history

import androidx.recyclerview.widget.DiffUtil
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry

class PieWalletEntryDiffCallback : DiffUtil.ItemCallback<PieWalletEntry>() {
    override fun areContentsTheSame(oldItem: PieWalletEntry, newItem: PieWalletEntry): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: PieWalletEntry, newItem: PieWalletEntry): Boolean {
        return oldItem.id == newItem.id
    }
}
