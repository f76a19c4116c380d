/*
 * Contract signing in with an SSOToken under a caller-chosen SSOProvider, returning SsoAuthResult.
 */
package app.core

import app.auth.SsoAuthResult
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken

interface SsoSignInWithProviderUseCase {
    operator fun invoke(provider: SSOProvider, token: SSOToken): SsoAuthResult
}
