/*
 * A payout-method screen whose back icon pops the navigation back stack, with its toolbar taken
 * from this layout's binding.
 */
package io.brarorix.pie.account.ui.payoutmethod

import android.os.Bundle
import android.view.View
import app.ui.base.BaseToolbarFragment
import io.brarorix.pie.account.databinding.FragmentPayoutMethodParentBinding
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import app.ui2.popBackStackSafely
import payout.LayoutIds
import viewbinding.viewBinding

class PayoutMethodParentFragment : BaseToolbarFragment(contentLayoutId = LayoutIds.fragmentPayoutMethodParent) {

    private val binding by viewBinding<FragmentPayoutMethodParentBinding>()

    override fun getToolbar(): PieToolbar {
        return binding.pieToolbar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController is read once, when the bound reference is made. Each tap then calls
        // popBackStackSafely on that controller.
        getToolbar().setLeftAction(action = PieToolbar.ToolbarAction.BackIcon(navController::popBackStackSafely))
    }
}
