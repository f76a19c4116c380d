/*
 * Declares one callback for each sign-in, sign-up or password-reset action that gets tracked.
 */
package app.analytics2

interface AuthenticationEvents 
{
    fun onSignInWithEmail()
    fun onSignUpWithEmail()
    fun onSignUpWithGoogle()
    fun onSignInWithGoogle()
    fun onPasswordReset()
}
