package app.sso2

import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken

/**
 * Requests a token, passing provider and token to onSuccess, or calling onFailure without details.
 */
interface SsoAuthenticator {
    fun requestToken(
        onSuccess: (provider: SSOProvider, token: SSOToken) -> Unit,
        onFailure: () -> Unit,
    )
}
