/*
 * A dialog showing an offer passed in through navigation arguments: its title, a "valid until"
 * line with the expiry date in long localized format, and its description. Content is bound in
 * onViewCreated, and the OK button only dismisses the dialog.
 */
package io.brarorix.pie.stores.ui.old.offers

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.dialog.BaseDialogFragment
import app.offer.OfferDetailsDialogFragmentArgs
import app.util.formatLocalized
import viewbinding.viewBinding
import resources.LayoutResources
import resources.StringResources
import io.brarorix.pie.stores.databinding.FragmentOfferDetailsDialogBinding
import java.time.format.FormatStyle

class OfferDetailsDialogFragment : BaseDialogFragment(LayoutResources.fragmentOfferDetailsDialog) {

    private val binding: FragmentOfferDetailsDialogBinding by viewBinding()

    /**
     * The offer is read from the navigation arguments lazily, on first access in bindContent.
     */
    private val viewModel: OfferDetailsDialogFragmentArgs by navArgs()

    private fun bindContent() {
        binding.apply {
            title.setText(viewModel.offer.title)
            subtitle.setText(
                getString(
                    StringResources.offerValidUntil,
                    viewModel.offer.expiresOn.formatLocalized(FormatStyle.LONG)
                )
            )
            description.setText(viewModel.offer.description)
            okButton.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, so the view the binding reads from already exists.
        bindContent()
    }
}
