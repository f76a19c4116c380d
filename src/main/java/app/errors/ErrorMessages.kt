/*
 * Supplies the active error-message resolver, using the provider when set and otherwise a default
 * that echoes the given message.
 */
package app.errors

import com.stripe.android.core.StripeError

object ErrorMessages {

    fun getProvider(): ErrorMessageResolver = provider ?: defaultProvider

    private class DefaultResolver : ErrorMessageResolver {
        override fun resolveMessage(
            httpCode: Int,
            errorMessage: String?,
            stripeError: StripeError?
        ): String {
            // A null message becomes "", so this default never returns null.
            return errorMessage ?: ""
        }
    }

    private val defaultProvider = DefaultResolver()
    private var provider: ErrorMessageResolver? = null
}
