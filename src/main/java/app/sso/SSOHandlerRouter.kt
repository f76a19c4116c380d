/*
 * Maps a provider to its authenticator. The when has no else branch, so it compiles only while
 * GOOGLE is the sole provider.
 */
package app.sso

import app.sso2.SsoAuthenticator
import app.sso3.SsoProviderFactory
import io.brarorix.pie.common.domain.model.sso.SSOProvider

class SSOHandlerRouter(
    private val ssoHandlerForGoogle: SsoAuthenticator
) : SsoProviderFactory {
    override fun create(provider: SSOProvider): SsoAuthenticator {
        return when (provider) {
            SSOProvider.GOOGLE -> ssoHandlerForGoogle
        }
    }
}
