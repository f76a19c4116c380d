/*
 * Shows the wallet entries held by the view model in a vertical list and opens a transaction
 * detail screen with shared-element transitions. onStart subscribes render to state updates, so
 * each new state toggles the progress indicator, refreshes the adapter and handles any pending
 * error. Tapping a row stores the entry in selectedEntry and navigates. When the view is created
 * again while selectedEntry is still set, the enter transition is postponed. The adapter's load
 * callback then starts the transition and clears the selection.
 */
package io.brarorix.pie.payout.ui.history

import app.refund.analytics.LedgerScreenTracker
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.LayoutFragment
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.payout.databinding.FragmentRefundHistoryBinding
import app.lifecycle.addTo
import app.ui2.navigateWithSharedElements
import org.koin.android.ext.android.get
import app.refund4.RefundHistoryViewModel
import app.refund4.RefundHistoryViewState
import payout.LayoutIds
import io.brarorix.pie.R.transition as RecognitionMode
import viewbinding.viewBinding
import app.refund.history.PieWalletEntryAdapter
import app.refund.history.RefundItemDecoration

class RefundHistoryFragment : LayoutFragment(LayoutIds.fragmentRefundHistory) {

    private val binding by viewBinding<FragmentRefundHistoryBinding>()

    private val viewModel by viewModels<RefundHistoryViewModel>()

    // The postponed enter transition resumes once the selected entry is shown again
    private val adapter = PieWalletEntryAdapter(::navigateToTransactionDetails) { loadedItem ->
        if (selectedEntry?.id == loadedItem.id) {
            startPostponedEnterTransition()
            selectedEntry = null
        }
    }

    private var selectedEntry: PieWalletEntry? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // selectedEntry is a fragment field, so it outlives the view. It is non-null only after a
        // tap, so a first visit never postpones.
        if (selectedEntry != null)
            postponeEnterTransition()

        setupToolbar()
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()

        get<LedgerScreenTracker>().trackLedgerScreen(RefundHistoryFragment::class.java)

        // render runs once for each emitted state while the subscription is attached to
        // lifecycleObserver.
        viewModel.observeState(this::render).addTo(lifecycleObserver)

        // This runs on every start, not only on the first creation.
        viewModel.loadIfEmpty()
    }

    private fun setupRecyclerView() {
        with(binding) {
            historyList.adapter = adapter
            historyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            historyList.addItemDecoration(RefundItemDecoration(requireContext()))
        }
    }

    private fun setupToolbar() {
        binding.pieToolbar.setLeftAction(PieToolbar.ToolbarAction.BackIcon {
            onBackPressed()
        })
        binding.pieToolbar.bottomLineVisible = false
    }

    private fun navigateToTransactionDetails(pieWalletEntry: PieWalletEntry, view: View) {
        // The entry is kept so the rebuilt list can match it by id and start the postponed
        // transition.
        this.selectedEntry = pieWalletEntry

        // The exit transition is set before navigating so it applies to this navigation.
        exitTransition = buildImageRequest(RecognitionMode.exit)
        // Each view is paired with its transitionName, and the destination must use the same names
        // for the views to be matched.
        navController.navigateWithSharedElements(
            RefundHistoryFragmentDirections.actionRefundHistoryToRefundTransaction(pieWalletEntry),
            view to view.transitionName,
            binding.pieToolbar to binding.pieToolbar.transitionName
        )
    }

    private fun render(viewState: RefundHistoryViewState): Unit? {
        with(binding) {
            // The spinner shows only when the list is empty and loading; with 3 entries already
            // loaded and inProgress true, it stays hidden.
            progressIndicator.isVisible = viewState.pieWalletEntries.isEmpty() && viewState.inProgress
        }

        adapter.submitList(viewState.pieWalletEntries)

        // The error is handled at most once. The result is null when there is no error.
        return viewState.error?.handleIfNotConsumed { handleError(it) }
    }
}
