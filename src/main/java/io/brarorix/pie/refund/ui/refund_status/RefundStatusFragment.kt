/*
 * Shows the refund status screen for one order, taking the order id and status from navigation
 * arguments. The view model's state and the argument status are rendered together, and each
 * GenericError event from the view model is passed to handleError. Every onStart reloads data and
 * logs a refund-processing screen event, so the screen refreshes each time it becomes visible
 * again.
 */
package io.brarorix.pie.refund.ui.refund_status

import claims.analytics.RefundScreenEvents
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseComposeFragment
import app.ui.base.BaseToolbarFragment
import refund_status.components.RefundStatusView
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment
import app.ui2.popBackStackSafely
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RefundStatusFragment : BaseComposeFragment() {

    enum class Status {
        EXPIRED,
        DECLINED,
        PROCESSING,
        COMPLETE
    }

    private val args by navArgs<RefundStatusFragmentArgs>()
    /**
     * Koin hands args.orderId to the view model as its orderId constructor parameter.
     */
    private val viewModel by viewModel<RefundStatusViewModel> { parametersOf(args.orderId) }

    // Toolbar host fragment two levels up the fragment hierarchy
    private val parentHost by lazy { (parentFragment?.parentFragment as? BaseToolbarFragment) }

    override val content: @Composable () -> Unit = {
        RefundStatusView(
            viewState = viewModel.viewState.collectAsStateWithLifecycle().value,
            status = args.status,
            onBackClick = { onBackPressed() },
            onLiveChatClick = { openIntercomChat() },
            onAddRefundMethodClick = { (parentHost as? RequestRefundParentFragment)?.navigateToRequest() }
        )
    }

    override suspend fun collectEvents() {
        viewModel.events.collect {
            when (it) {
                is RefundStatusEvent.GenericError -> {
                    handleError(it.throwable)
                }
                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadData()
        get<RefundScreenEvents>().showRefundProcessing(RefundStatusFragment::class.java)
    }

    override fun onBackPressed() {
        // Pops the host's back stack rather than this fragment's own; if no BaseToolbarFragment
        // sits two levels up, back does nothing.
        parentHost?.navController?.let {
            it.popBackStackSafely()
        }
    }
}
