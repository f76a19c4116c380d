/*
 * Callbacks for showing an error and for refresh, back, retry and logout actions.
 */
package account.ui

interface AccountViewListener {
    fun showError(message: String)
    fun onRefresh()
    fun onBack()
    fun onRetry()
    fun onLogout()
}
