/*
 * Shows OrderItem rows in a RecyclerView through a ListAdapter. Each holder inflates one
 * ViewOrderItemBinding once and refills it on every bind. The diff callback decides which rows are
 * redrawn when a new list is submitted.
 */
package orderlist

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui2.inflater
import app.util.formatDate
import io.brarorix.pie.refund.databinding.ViewOrderItemBinding
import order.OrderItem

/**
 * Order rows of the refund screen; a tap on a row or its action button passes the order id.
 */
class OrdersAdapter(
    private val onOrderClicked: (String) -> Unit,
) : ListAdapter<OrderItem, OrdersAdapter.OrderViewHolder>(OrderItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderViewHolder(ViewOrderItemBinding.inflate(parent.inflater(), parent, false))

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // The same callback is handed to every holder on each bind; setOnClickListener replaces
        // the previous listener, so a recycled holder never fires the click for its old item.
        holder.bind(getItem(position), onOrderClicked)
    }

    class OrderViewHolder(private val binding: ViewOrderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderItem, onOrderClicked: (String) -> Unit) {
            binding.orderName.text = item.name
            binding.date.text = item.createdAt.formatDate()
            binding.statusWidget.setStatus(item.status)
            binding.statusValue.text = item.statusDescription
            // Each optional field also sets the visibility of its view, both to show and to hide,
            // so a recycled row never keeps the previous item's status, amount or badge visible.
            binding.statusContainer.isVisible = item.statusDescription != null
            binding.refundAmountValue.text = item.refundAmount
            binding.refundAmountContainer.isVisible = item.refundAmount != null
            binding.alreVexLabel.text = item.alreVexBadge
            binding.alreVexLabel.isVisible = item.alreVexBadge != null
            // If there is no suggested action, or its instructions are null, the button's text is
            // cleared and the button is hidden.
            binding.actionButton.text = item.suggestedAction?.instructions
            binding.actionButton.isVisible = item.suggestedAction?.instructions != null
            binding.actionButton.setOnClickListener { onOrderClicked(item.id) }
            binding.root.setOnClickListener { onOrderClicked(item.id) }
        }
    }

    private object OrderItemDiffCallback : DiffUtil.ItemCallback<OrderItem>() {
        /**
         * Rows are matched by id; areContentsTheSame then compares with OrderItem's equals to
         * decide whether a matched row is rebound.
         */
        override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem) = oldItem == newItem
    }
}
