/*
 * Builds an SsoAuthenticator for a given SSOProvider.
 */
package app.sso3

import app.sso2.SsoAuthenticator
import io.brarorix.pie.common.domain.model.sso.SSOProvider

interface SsoProviderFactory {
    fun create(provider: SSOProvider): SsoAuthenticator
}
