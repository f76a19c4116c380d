/*
 * Maps any InitAction to IdleResult; passed to the init action processor.
 */
package signup

internal object InitMapper : (SignUpAction.InitAction) -> SignUpResult {

    override fun invoke(action: SignUpAction.InitAction): SignUpResult {
        return SignUpResult.IdleResult
    }
}
