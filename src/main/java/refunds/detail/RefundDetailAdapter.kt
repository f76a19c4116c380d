/*
 * Shows wallet entry details as a list of label and text rows, with updates diffed by
 * DiffCallback. Every row uses the same layout, inflated for each view holder and bound through
 * view binding.
 */
package refunds.detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payout.LayoutIds
import app.ui2.inflateView
import app.wallet.model.PieWalletEntryDetail as WalletEntryDetail
import io.brarorix.pie.payout.databinding.ViewRefundTransactionDetailItemBinding

class RefundDetailAdapter : ListAdapter<WalletEntryDetail, RefundDetailAdapter.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * containerView defaults to a new item layout inflated from parent, so callers normally pass
     * only the parent.
     */
    class ViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(LayoutIds.VIEW_REFUND_TRANSACTION_DETAIL_ITEM)
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding = ViewRefundTransactionDetailItemBinding.bind(containerView)

        /**
         * Both text views are overwritten on each bind, so a recycled row keeps no values from its
         * previous item.
         */
        fun bind(item: WalletEntryDetail) {
            binding.label.setText(item.label)
            binding.text.setText(item.text)
        }
    }
}
