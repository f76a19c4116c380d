package io.brarorix.pie.home.ui

import account.ui.AccountViewListener
import io.brarorix.pie.account.ui.account.AccountFragment
import app.ui2.navigateSafely

class HomeNavigator(
    accountFragment: AccountFragment
) : HomeNavigatorBase(accountFragment),
    AccountViewListener {

    /**
     * Each action does nothing when no Home NavController was found, since every call goes through
     * navController?.
     */
    override fun onBack() {
        val direction = HomeDirections.toBack()
        navController?.navigateSafely(direction)
    }

    override fun onRetry() {
        navController?.navigateSafely(HomeDirections.toHome())
    }

    override fun onLogout() {
        navController?.navigateSafely(HomeDirections.toLogout())
    }

    override fun onRefresh() {
        navController?.navigateSafely(HomeDirections.toRefresh())
    }

    override fun showError(proofId: String) {
        navController?.navigateSafely(HomeDirections.toError())
    }
}
