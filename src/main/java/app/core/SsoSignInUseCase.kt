/*
 * Contract signing in with an SSOToken and returning an SsoAuthResult.
 */
package app.core

import app.auth.SsoAuthResult
import io.brarorix.pie.common.domain.model.sso.SSOToken

interface SsoSignInUseCase {
    operator fun invoke(token: SSOToken): SsoAuthResult
}
