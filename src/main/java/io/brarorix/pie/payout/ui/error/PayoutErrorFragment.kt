/*
 * Shows a payout error screen. The message from the navigation arguments appears at once, while a
 * summary of the user's payout method, wallet balance and account nickname is loaded through the
 * view model and filled in later. onViewCreated sets up the toolbar, then the chat button, then
 * renders, and each start reports the screen to the tracker.
 */
package io.brarorix.pie.payout.ui.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.payout.databinding.FragmentPayoutErrorBinding
import kotlinx.coroutines.launch
import payout.LayoutIds
import org.koin.android.ext.android.get
import app.payout2.PayoutErrorFragmentArgs
import app.payout2.PayoutErrorViewModel
import refund.tracking.ScreenTracker
import viewbinding.viewBinding

class PayoutErrorFragment : LayoutFragment(LayoutIds.fragmentPayoutError) {

    private val binding by viewBinding<FragmentPayoutErrorBinding>()
    private val args: PayoutErrorFragmentArgs by navArgs()
    private val viewModel by viewModels<PayoutErrorViewModel>()

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the screen is reported again each time it returns from
        // the back stack or the background.
        get<ScreenTracker>().trackErrorScreen(PayoutErrorFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupChatButton()
        render()
    }

    private fun setupToolbar() {
        binding.pieToolbar.setLeftAction(
            PieToolbar.ToolbarAction.BackIcon { onBackPressed() }
        )
    }

    private fun setupChatButton() {
        binding.chatButton.setOnClickListener {
            openIntercomChat()
        }
    }

    private fun render() = with(binding) {
        toggleToolbar(false)
        errorMessage.text = args.errorMessage
        // The load runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and never writes to a view that has been torn down.
        viewLifecycleOwner.lifecycleScope.launch {
            val user = viewModel.getUser()
            // The summary is only filled once the fragment has reached STARTED
            withStarted {
                val payableAccount = user.payableAccount
                val payoutMethod = payableAccount?.payoutMethod
                val pieWallet = user.pieWallet
                // With no payable account the nickname becomes empty, while the payout method
                // passed above stays null.
                val payableAccountNickname = user.payableAccount?.nickname ?: ""
                payoutSummary.setSummary(
                    payoutMethod,
                    pieWallet.formattedBalance,
                    payableAccountNickname
                )
            }
        }
    }
}
