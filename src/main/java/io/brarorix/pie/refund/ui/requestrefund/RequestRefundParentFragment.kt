/*
 * Hosts the refund flow. It owns the toolbar and an inner NavHostFragment whose graph starts at
 * RequestRefundFragment. That child reaches this fragment through the fragment hierarchy, reads
 * navigationArgs to choose its destination, and calls getToolbar and closeFlow. The sealed
 * argument type lists the existing-refund states the child routes on.
 */
package io.brarorix.pie.refund.ui.requestrefund

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseToolbarFragment
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.FragmentRequestRefundParentBinding
import kotlinx.parcelize.Parcelize
import app.ui2.buildNavGraph
import app.ui2.navigateSafely
import app.ui2.popBackStackSafely
import viewbinding.viewBinding

class RequestRefundParentFragment : BaseToolbarFragment(R.layout.fragment_request_refund_parent) {

    private val binding: FragmentRequestRefundParentBinding by viewBinding()

    override fun getToolbar(): PieToolbar = binding.pieToolbar

    /**
     * Read lazily from this fragment's arguments. RequestRefundFragment takes refundNavArgs from
     * it, and a null value there makes the child close the flow.
     */
    val navigationArgs: RequestRefundParentFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavHost()

        setupToolbar()
    }

    private fun setupNavHost() {
        // The layout must contain a NavHostFragment with this id; otherwise the unchecked cast
        // throws when the view is created.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.fragment_container_refund) as NavHostFragment
        val navController = navHostFragment.navController
        // Runs before setupToolbar in onViewCreated. The graph's start destination is the fragment
        // that reads navigationArgs and does the routing.
        navController.buildNavGraph(
            mainGraphId = R.navigation.nav_request_refund,
            startDestId = R.id.requestRefundFragment,
            subGraphIds = arrayOf(R.navigation.nav_refund_included)
        )
    }

    private fun setupToolbar(): PieToolbar {
        return getToolbar().apply {
            onRightIconTap = {
                closeFlow()
            }
            kotlin.run { isVisible = false }
        }
    }

    fun navigateToRequest() {
        navController.navigateSafely(RequestRefundDirections.openFirstStep())
    }

    /**
     * Leaves the whole refund flow by popping this fragment off the outer back stack.
     */
    fun closeFlow() {
        navController.popBackStackSafely()
    }

    /**
     * Parcelable so it can travel inside the navigation arguments. Each of the seven states
     * carries only the order id, so the state is known by its subclass alone, which is what
     * RequestRefundFragment matches on.
     */
    @Parcelize
    sealed class ExistingRefundNavigationArgs : Parcelable {

        abstract val orderId: String

        @Parcelize
        class CancelledArgs(override val orderId: String) : ExistingRefundNavigationArgs()

        @Parcelize
        class PendingArgs(override val orderId: String) : ExistingRefundNavigationArgs()

        @Parcelize
        class DeclinedArgs(override val orderId: String) : ExistingRefundNavigationArgs()

        @Parcelize
        class ExpiredArgs(override val orderId: String) : ExistingRefundNavigationArgs()

        @Parcelize
        class SubmittedArgs(override val orderId: String) : ExistingRefundNavigationArgs()

        @Parcelize
        class ProcessingArgs(override val orderId: String) : ExistingRefundNavigationArgs()

        @Parcelize
        class CompleteArgs(override val orderId: String) : ExistingRefundNavigationArgs()
    }
}
