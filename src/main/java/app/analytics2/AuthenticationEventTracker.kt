/*
 * Reports authentication actions to the injected AnalyticsLogger. Each AuthenticationEvents
 * callback passes a fixed type string to one private helper, so every action becomes the same
 * event with a single parameter.
 */
package app.analytics2

import analytics.AnalyticsLogger

class AuthenticationEventTracker(private val eventLogger: AnalyticsLogger) : AuthenticationEvents 
{
    // Every callback goes through this helper, so all actions share the event name
    // UserAuthentication and differ only in the AuthenticationType value.
    private fun logAuthenticationType(type: String) {
        eventLogger.logEventWithParam(
            name = "UserAuthentication",
            paramKey = "AuthenticationType",
            paramValue = type,
        )
    }

    override fun onSignInWithEmail() {
        logAuthenticationType(type = "SignInWithEmail")
    }

    override fun onSignUpWithEmail() {
        logAuthenticationType(type = "SignUpWithEmail")
    }

    override fun onSignUpWithGoogle() {
        logAuthenticationType(type = "SignUpWithGoogle")
    }

    override fun onSignInWithGoogle() {
        logAuthenticationType(type = "SignInWithGoogle")
    }

    override fun onPasswordReset() {
        logAuthenticationType(type = "PasswordReset")
    }
}
