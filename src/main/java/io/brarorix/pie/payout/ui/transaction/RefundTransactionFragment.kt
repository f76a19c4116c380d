/*
 * Shows one wallet entry received as a navigation argument: its title, amount, optional note and a
 * list of detail rows in a RecyclerView. onCreate sets the enter and shared-element transitions,
 * onViewCreated sets up the toolbar and then fills the views from the argument, and onStart
 * reports the screen to the tracker. When the entry has both popup texts, tapping the title opens
 * the info sheet through RefundTransactionFragmentDirections.
 */
package io.brarorix.pie.payout.ui.transaction

import app.refund.analytics.LedgerScreenTracker
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.LayoutFragment
import refunds.detail.RefundDetailAdapter
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.payout.R
import io.brarorix.pie.payout.databinding.FragmentRefundTransactionBinding
import org.koin.android.ext.android.get
import refund.RefundTransactionFragmentArgs
import app.transition.attachChangeTransform
import androidx.core.content.ContextCompat.getDrawable as getDrawableOrNull
import app.ui2.navigateSafely
import app.ui2.setEndDrawable
import viewbinding.viewBinding
import app.wallet.model.PieWalletEntryDetail

@Suppress("TooManyFunctions")
class RefundTransactionFragment : LayoutFragment(R.layout.fragment_refund_transaction) {

    private val binding: FragmentRefundTransactionBinding by viewBinding()

    private val args: RefundTransactionFragmentArgs by navArgs()

    /**
     * One adapter lives as long as the fragment instance, and showDetails attaches it to the
     * current RecyclerView each time the view is built.
     */
    private val adapter = RefundDetailAdapter()

    private fun showDetails(details: List<PieWalletEntryDetail>) {
        binding.transactionDetails.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@RefundTransactionFragment.adapter
        }
        adapter.submitList(details)
    }

    private fun showEntry(entry: PieWalletEntry) {
        binding.transactionTitle.text = entry.title
        binding.amount.text = entry.amount
        // Naming the amount view after the entry id lets the shared-element transition pair it
        // with a view that has the same transition name on the screen being left.
        binding.amount.transitionName = entry.id.toString()
        binding.note.text = entry.note
        // With a null note the view is set to GONE, so it takes no space in the layout.
        binding.note.isVisible = entry.note != null
        val toolbarTitle = entry.popupTitle
        val infoContent = entry.popupText
        // The title only opens the info sheet when both popup texts are present.
        if (toolbarTitle != null && infoContent != null) {
            binding.transactionTitle.setEndDrawable(getDrawableOrNull(requireContext(), R.drawable.ic_info_grey))
            binding.transactionTitle.setOnClickListener {
                navigateToInfo(toolbarTitle, infoContent)
            }
        }
        showDetails(entry.details)
    }

    private fun navigateToInfo(toolbarTitle: String, infoContent: String) {
        navController.navigateSafely(
            RefundTransactionFragmentDirections.actionToRefundTransactionInfo(
                title = toolbarTitle,
                content = infoContent
            )
        )
    }

    private fun setupToolbar() {
        binding.pieToolbar.apply {
            // The back icon calls onBackPressed through a function reference.
            setLeftAction(PieToolbar.ToolbarAction.BackIcon(::onBackPressed))
            bottomLineVisible = false
            supportChatActionVisible = true
            onSupportChatTapAction = {
                openIntercomChat()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transitions are assigned in onCreate, before any view exists, so they are already set
        // when the fragment first enters.
        setupTransitions()
    }

    private fun setupTransitions() {
        enterTransition = buildImageRequest(R.transition.fragment_enter)
        sharedElementEnterTransition =
            buildImageRequest(android.R.transition.move)?.attachChangeTransform()
    }

    /**
     * The tracker is taken from Koin on every start, so each start of this fragment is reported
     * once.
     */
    override fun onStart() {
        super.onStart()
        (get<LedgerScreenTracker>()).trackLedgerDetailScreen(RefundTransactionFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The whole screen comes from the navigation argument; nothing here loads or refreshes the
        // entry.
        showEntry(args.pieWalletEntry)
    }
}
