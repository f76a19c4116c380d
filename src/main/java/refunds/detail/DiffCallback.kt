/*
 * Compares wallet entry details for list diffing: rows match by label, and a matched row is
 * redrawn only when the whole item differs by equality.
 */
package refunds.detail

import androidx.recyclerview.widget.DiffUtil
import app.wallet.model.PieWalletEntryDetail as WalletEntryDetail

class DiffCallback : DiffUtil.ItemCallback<WalletEntryDetail>() {
    override fun areItemsTheSame(oldItem: WalletEntryDetail, newItem: WalletEntryDetail): Boolean {
        return oldItem.label == newItem.label
    }

    override fun areContentsTheSame(oldItem: WalletEntryDetail, newItem: WalletEntryDetail): Boolean {
        return oldItem == newItem
    }
}
