/*
 * Declares a sign-in call that takes an SSO provider, an SSO token and a string, and returns an
 * SsoAuthResult.
 */
package app.core

import app.auth.SsoAuthResult
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken

interface SsoSignInFunction : (SSOProvider, SSOToken, String) -> SsoAuthResult {
  override fun invoke(p1: SSOProvider, p2: SSOToken, p3: String): SsoAuthResult
}
