/*
 * Turns account screen callbacks into home graph navigations through the controller resolved by
 * the base class; each callback's target comes from HomeDirections, not from the callback's name.
 * When the controller is null, each callback does nothing.
 */
package io.brarorix.pie.home.ui

import account.ui.AccountViewListener
import io.brarorix.pie.account.ui.account.AccountFragment
import app.ui2.navigateSafely

class HomeNavigator(
    accountFragment: AccountFragment
) : HomeNavigatorBase(accountFragment),
    AccountViewListener {

    override fun onBack() {
        val direction = HomeDirections.openAddress()
        navController?.navigateSafely(direction)
    }

    override fun onRetry() {
        navController?.navigateSafely(HomeDirections.openESim())
    }

    override fun onLogout() {
        navController?.navigateSafely(HomeDirections.openPayoutMethod())
    }

    override fun onRefresh() {
        navController?.navigateSafely(HomeDirections.openAlreVex())
    }

    override fun showError(proofId: String) {
        navController?.navigateSafely(HomeDirections.openPassport(proofId))
    }
}
