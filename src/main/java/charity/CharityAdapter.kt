/*
 * Shows Charity items in a RecyclerView with at most one selected row. Each bind passes the item,
 * whether its position is the selected one, and both click callbacks to a CharityViewHolder;
 * selectCharity moves the selection and redraws only the affected rows.
 */
package charity

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.model2.Charity

internal class CharityAdapter(
    private val onItemClicked: (Charity) -> Unit,
    private val onLinkClicked: (Charity) -> Unit,
): ListAdapter<Charity, CharityViewHolder>(CharityDiffCallback()) {

    private var selectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharityViewHolder {
        return CharityViewHolder(parent)
    }

    override fun onBindViewHolder(holder: CharityViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            position == selectedPosition,
            onItemClicked,
            onLinkClicked
        )
    }

    fun selectCharity(charity: Charity) {

        // indexOf matches by equals; a result of -1, or the index that is already selected,
        // changes nothing.
        val targetPosition = currentList.indexOf(charity)
        if ((selectedPosition == null || targetPosition != selectedPosition) && targetPosition != -1) {
            // Moving the selection from 1 to 4 rebinds rows 4 and 1, so the old row loses its
            // check.
            val positions = mutableListOf(targetPosition)
            selectedPosition?.let {
                positions += it
            }
            selectedPosition = targetPosition
            positions.forEach {
                notifyItemChanged(it)
            }
        }
    }
}
