/*
 * Matches payout rows by field key for DiffUtil.
 */
package payout3

import androidx.recyclerview.widget.DiffUtil

class PayoutItemDiffCallback : DiffUtil.ItemCallback<PayoutFieldWrapper>() {

    override fun areContentsTheSame(oldItem: PayoutFieldWrapper, newItem: PayoutFieldWrapper): Boolean {
        // A row with an error never counts as unchanged, so it is always rebound and its error
        // tint plays again.
        return oldItem == newItem && newItem.error == null
    }

    override fun areItemsTheSame(oldItem: PayoutFieldWrapper, newItem: PayoutFieldWrapper): Boolean {
        return oldItem.field.key == newItem.field.key
    }

}
