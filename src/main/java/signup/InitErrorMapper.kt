/*
 * Turns any throwable into ErrorResult; passed to the init action processor.
 */
package signup

internal object InitErrorMapper : (Throwable) -> SignUpResult {

    override fun invoke(throwable: Throwable): SignUpResult {
        return SignUpResult.ErrorResult(throwable)
    }
}
