/*
 * Declares the account screen actions that can be reported to analytics, one method per user
 * action.
 */
package app.analytics.interactions

interface AccountScreenActions {
    fun resendVerificationEmail()
    fun openAlreVexCreditCard()
    fun openWithdrawalMethod()
    fun openPassport()
    fun openTermsAndConditions()
    fun logout()
    fun openAddress()
    fun openPrivacyPolicy()
}
