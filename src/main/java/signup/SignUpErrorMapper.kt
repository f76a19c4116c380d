/*
 * Turns any throwable into ErrorResult; passed to the SSO sign-up processor.
 */
package signup

internal object SignUpErrorMapper : (Throwable) -> SignUpResult {

    override fun invoke(throwable: Throwable): SignUpResult {
        return SignUpResult.ErrorResult(throwable)
    }
}
