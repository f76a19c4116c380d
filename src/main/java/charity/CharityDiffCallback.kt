/*
 * Lets ListAdapter diff lists: rows match by id, and a matched row is rebound only when the whole
 * Charity differs by equals.
 */
package charity

import androidx.recyclerview.widget.DiffUtil
import app.model2.Charity

internal class CharityDiffCallback : DiffUtil.ItemCallback<Charity>() {

    override fun areItemsTheSame(oldItem: Charity, newItem: Charity): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Charity, newItem: Charity): Boolean =
        oldItem == newItem
}
