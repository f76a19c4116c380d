/*
 * Contract taking an SSOToken plus a Country and returning an SsoAuthResult.
 */
package app.core

import app.model2.Country
import app.auth.SsoAuthResult
import io.brarorix.pie.common.domain.model.sso.SSOToken

interface SsoTokenProviderUseCase {
    operator fun invoke(token: SSOToken, country: Country): SsoAuthResult
}
