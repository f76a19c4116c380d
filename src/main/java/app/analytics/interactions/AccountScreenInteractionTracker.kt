/*
 * Reports each account screen action to the analytics logger as one event with a single parameter.
 * Every override calls logInteraction with its own interaction constant, so all actions share one
 * event name and one parameter key and differ only in the parameter value. Nothing is stored
 * between calls, so the methods may be called in any order.
 */
package app.analytics.interactions

import analytics.AnalyticsLogger

class AccountScreenInteractionTracker(private val eventLogger: AnalyticsLogger) : AccountScreenActions {

    /**
     * Passes EVENT_TYPE, the parameter key and the given interaction value to logEventWithParam,
     * in that order.
     */
    private fun logInteraction(interactionType: String) {
        eventLogger.logEventWithParam(
            EVENT_TYPE,
            ACCOUNT_SCREEN_INTERACTION_TYPE,
            interactionType
        )
    }

    override fun resendVerificationEmail() {
        logInteraction(INTERACTION_RESEND_VERIFICATION_EMAIL)
    }

    override fun openAlreVexCreditCard() {
        // The string logged here is OpenAlreVexCreditCard, the value held by this constant.
        logInteraction(INTERACTION_OPEN_RAPID_REFUND_CREDIT_CARD)
    }

    override fun openWithdrawalMethod() {
        logInteraction(INTERACTION_OPEN_WITHDRAWAL_METHOD)
    }

    override fun openPassport() {
        logInteraction(INTERACTION_OPEN_PASSPORT)
    }

    override fun openTermsAndConditions() {
        logInteraction(INTERACTION_OPEN_TERMS_AND_CONDITIONS)
    }

    override fun logout() {
        logInteraction(INTERACTION_LOGOUT)
    }

    override fun openAddress() {
        logInteraction(INTERACTION_OPEN_ADDRESS)
    }

    override fun openPrivacyPolicy() {
        logInteraction(INTERACTION_OPEN_PRIVACY_POLICY)
    }


    companion object {
        private const val EVENT_TYPE = "AccountScreenInteraction"

        private const val ACCOUNT_SCREEN_INTERACTION_TYPE = "AccountScreenInteractionType"

        /**
         * These values are the strings that reach analytics, so changing one changes what is
         * recorded for that action.
         */
        private const val INTERACTION_RESEND_VERIFICATION_EMAIL = "ResendVerificationEmail"
        private const val INTERACTION_OPEN_RAPID_REFUND_CREDIT_CARD = "OpenAlreVexCreditCard"
        private const val INTERACTION_OPEN_WITHDRAWAL_METHOD = "OpenWithdrawalMethod"
        private const val INTERACTION_OPEN_PASSPORT = "OpenPassport"
        private const val INTERACTION_OPEN_TERMS_AND_CONDITIONS = "OpenTermsAndConditions"
        private const val INTERACTION_LOGOUT = "Logout"
        private const val INTERACTION_OPEN_ADDRESS = "OpenAddress"
        private const val INTERACTION_OPEN_PRIVACY_POLICY = "OpenPrivacyPolicy"
    }

}
