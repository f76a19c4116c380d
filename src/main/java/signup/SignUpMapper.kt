/*
 * Maps any SSO sign-up action to IdleResult, ignoring its provider, token and country code.
 */
package signup

internal object SignUpMapper : (SignUpAction.SignUpWithSSOAction) -> SignUpResult {

    override fun invoke(action: SignUpAction.SignUpWithSSOAction): SignUpResult {
        return SignUpResult.IdleResult
    }
}
