/*
 * Fills one charity row from a Charity and the selected flag. The title, description and link
 * button each show only when their text is non-blank. Row and link clicks pass the bound Charity
 * to the callbacks.
 */
package charity

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.model2.Charity
import app.ui2.inflateView
import io.brarorix.pie.payout.R
import io.brarorix.pie.payout.databinding.ViewCharityItemBinding

internal class CharityViewHolder(
    parent: ViewGroup,
    val containerView: View = parent.inflateView(R.layout.view_charity_item),
) : RecyclerView.ViewHolder(containerView) {


    private val binding = ViewCharityItemBinding.bind(containerView)

    fun bind(
        charity: Charity,
        selected: Boolean,
        onItemClicked: (Charity) -> Unit,
        onLinkClicked: (Charity) -> Unit
    ) {
        // Listeners are set again on every bind, so a recycled row reports the charity it now
        // shows.
        containerView.setOnClickListener {
            onItemClicked.invoke(charity)
        }

        binding.checkIcon.isSelected = selected
        // isBlank() == false is false both for null and for blank text, so a null or "  " name
        // hides the title.
        binding.titleText.isVisible = charity.name?.isBlank() == false
        binding.titleText.text = charity.name

        binding.descriptionText.isVisible = charity.description?.isBlank() == false
        binding.descriptionText.text = charity.description

        binding.linkButton.isVisible = charity.externalInfoLink?.isBlank() == false
        binding.linkButton.setOnClickListener {
            onLinkClicked.invoke(charity)
        }
    }
}
