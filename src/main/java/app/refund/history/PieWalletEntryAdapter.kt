/*
 * Shows PieWalletEntry rows in a RecyclerView, with ListAdapter and PieWalletEntryDiffCallback
 * working out the changes when a new list is submitted. Each bind fills the row's texts and click
 * listener, then reports the item through onItemLoaded.
 */
package app.refund.history

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui2.inflateView
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry
import io.brarorix.pie.payout.databinding.ViewRefundHistoryItemBinding
import payout.LayoutIds

class PieWalletEntryAdapter(
    private val onItemClicked: (PieWalletEntry, View) -> Unit,
    private val onItemLoaded: (PieWalletEntry) -> Unit,
) : ListAdapter<PieWalletEntry, PieWalletEntryAdapter.RefundHistoryViewHolder>(PieWalletEntryDiffCallback()) {

    override fun onBindViewHolder(holder: RefundHistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClicked)
        // Runs on every bind, not just the first. Scrolling a row back into view or rebinding it
        // after a change calls it again for the same entry.
        onItemLoaded(item)
    }

    class RefundHistoryViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(LayoutIds.viewRefundHistoryItem),
    ) : RecyclerView.ViewHolder(containerView) {
        private val binding = ViewRefundHistoryItemBinding.bind(containerView)

        fun bind(
            item: PieWalletEntry,
            onItemClicked: (PieWalletEntry, View) -> Unit,
        ) {
            binding.description.text = item.description

            binding.amount.text = item.amount
            // The entry id becomes the transition name of the amount view, which is the view
            // handed to onItemClicked, so each row's amount gets its own name for a shared-element
            // transition.
            binding.amount.transitionName = item.id.toString()

            binding.transactionTime.text = item.transactionTime

            containerView.setOnClickListener {
                onItemClicked(item, binding.amount)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RefundHistoryViewHolder(parent)
}
