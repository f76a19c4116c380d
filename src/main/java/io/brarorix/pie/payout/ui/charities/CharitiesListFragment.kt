/*
 * Shows a list of charities, lets the user pick one and send a donation of the shown balance.
 * Views are set up in onViewCreated. Each onStart records the screen, subscribes render to the
 * view model state through lifecycleObserver, and asks for the charities to load. render pushes
 * each state into the loader, totals, send button and list, then handles the success, load-error
 * and donation-error events through handleIfNotConsumed. Adapter item clicks go to the view model
 * as a selection, and link clicks open an external page.
 */
package io.brarorix.pie.payout.ui.charities

import donation.analytics.DonationEventTracker
import donation.analytics.DonationScreenTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.LayoutFragment
import charity.CharityAdapter
import app.dialog.GenericAnimatedDialog.DialogType
import app.charities.CharitiesListViewModel
import app.charities.CharitiesListViewState
import app.charities.MessageListener
import yp.StringIds
import app.model2.Charity
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.payout.R
import io.brarorix.pie.payout.databinding.FragmentCharitiesListBinding
import app.lifecycle.addTo
import org.koin.android.ext.android.inject
import viewbinding.viewBinding

@Suppress("TooManyFunctions")
class CharitiesListFragment : LayoutFragment(R.layout.fragment_charities_list) {

    private val binding by viewBinding<FragmentCharitiesListBinding>()

    private val viewModel: CharitiesListViewModel by viewModels()

    /**
     * Records link-click and successful-send events.
     */
    private val charityRepository by inject<DonationEventTracker>()

    private val donationRepository by inject<DonationScreenTracker>()

    /**
     * Built once per fragment instance, so it outlives view recreation. A selection made here
     * comes back to the adapter through the state in renderRecycler.
     */
    private val charitiesAdapter = CharityAdapter(
        onItemClicked = { viewModel.selectCharity(it) },
        onLinkClicked = ::onCharityLinkClicked,
    )

    override fun onStart() {
        super.onStart()
        donationRepository.trackCharitiesScreen(CharitiesListFragment::class.java)
        // Because this runs in onStart, the subscription and loadCharities are repeated every time
        // the fragment starts again.
        viewModel.observeState(::render).addTo(lifecycleObserver)
        viewModel.loadCharities()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecycler()
        setupSendButton()
    }

    private fun setupRecycler() {
        with(binding.charitiesRecycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = charitiesAdapter
        }
    }

    private fun setupSendButton() {
        binding.sendDonationButton.setOnClickListener { viewModel.donate() }
    }

    private fun setupToolbar() {
        binding.pieToolbar.bottomLineVisible = false
        binding.pieToolbar.setLeftAction(PieToolbar.ToolbarAction.BackIcon(onTapAction = { onBackPressed() }))
    }

    /**
     * The name is tracked only when present, and the link is opened only when present, so a
     * charity with no link still records the click.
     */
    private fun onCharityLinkClicked(charity: Charity) {
        charity.name?.let {
            charityRepository.trackCharity(it)
        }
        charity.externalInfoLink?.let {
            startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    /**
     * Returns the result of the donation-error handler, which is null when there is no such event.
     */
    private fun render(viewState: CharitiesListViewState): Unit? {
        renderLoader(viewState)
        renderTotals(viewState)
        renderSendButton(viewState)
        renderRecycler(viewState)

        // After a success, the host activity shows a message only if it implements
        // MessageListener. A missing balance or name becomes an empty string. The screen then
        // closes.
        viewState.donationSuccess?.handleIfNotConsumed {
            charityRepository.trackSend()
            (requireActivity() as? MessageListener)?.show(
                amount = viewState.formattedBalance.orEmpty(),
                charity = viewState.selectedCharity?.name.orEmpty(),
            )
            onBackPressed()
        }
        viewState.dataLoadError?.handleIfNotConsumed {
            handleError(
                it,
                onDismiss = { onBackPressed() },
            )
        }
        return viewState.donationError?.handleIfNotConsumed {
            donationRepository.trackErrorScreen(viewState::class.java)
            showDialog(
                DialogType.GeneralError(getString(StringIds.GENERIC_ERROR_TITLE), getString(StringIds.GENERIC_ERROR_MESSAGE))
            )
        }
    }

    private fun renderRecycler(viewState: CharitiesListViewState) {
        // A null list or selection leaves the adapter's previous list or selection in place rather
        // than clearing it.
        viewState.charitiesList?.let {
            charitiesAdapter.submitList(it)
        }
        viewState.selectedCharity?.let {
            charitiesAdapter.selectCharity(it)
        }
    }

    private fun renderSendButton(viewState: CharitiesListViewState) {
        with(binding.sendDonationButton) {
            // For example, while data loads the button is GONE. Once loading ends it is VISIBLE,
            // even if it stays disabled.
            visibility = if (viewState.dataLoadInProgress.not()) View.VISIBLE else View.GONE
            // Enabled only when no donation is running, no load is running and a charity is
            // selected. A selected charity during a donation still gives a disabled button.
            isEnabled = (viewState.donationInProgress ||
                    viewState.dataLoadInProgress ||
                    viewState.selectedCharity == null).not()
        }
    }

    private fun renderTotals(viewState: CharitiesListViewState) {
        // Only the label is hidden when the balance is null. The value and currency texts are
        // still set, so null clears them.
        binding.labelAmount.visibility = if (viewState.formattedBalance != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.totalValueText.text = viewState.formattedBalance
        binding.totalValueCurrency.text = viewState.currency
    }

    private fun renderLoader(viewState: CharitiesListViewState) {
        // The host flag follows donation progress, not list loading.
        setHostFlag(viewState.donationInProgress)

        // The list loader is only shown while nothing has been loaded yet
        binding.progressIndicator.visibility =
            if (viewState.dataLoadInProgress &&
                viewState.charitiesList.isNullOrEmpty()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
