/*
 * Lists the results SignInViewModel can emit while signing in: a progress marker, the echoed SSO
 * provider and token, an SSO failure, a thrown error and success. Classes that hold data compare
 * by their fields, and the two data objects are singletons. Consumers can therefore tell results
 * apart by type and by value.
 */
package signin

import app.auth.SsoError
import app.viewstate.ResultMarker
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken

sealed class SignInResult : ResultMarker {

    data object InProgressResult : SignInResult()

    class SSOErrorResult(val ssoError: SsoError) : SignInResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SSOErrorResult) return false

            // Equality rests solely on the wrapped SsoError, which matches hashCode below.
            if (ssoError != other.ssoError) return false 

            return true
        }

        override fun hashCode(): Int {
            return ssoError.hashCode()
        }


        override fun toString(): String {
            return "SSOErrorResult(ssoError=$ssoError)"
        }
    }

    class SSODataResult(
        val ssoProvider: SSOProvider,
        val token: SSOToken) : SignInResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SSODataResult) return false
            if (ssoProvider != other.ssoProvider) return false
            if (token != other.token) return false
            return true
        }

        override fun hashCode(): Int {
            var result = ssoProvider.hashCode()
            result = 31 * result + token.hashCode()
            return result
        }

        override fun toString(): String {
            return "SSODataResult(ssoProvider=${ssoProvider}, token=${token})"
        }
    }

    /**
     * Throwable uses identity equality, so two ErrorResults are equal only when they hold the same
     * exception instance.
     */
    class ErrorResult(val t: Throwable) : SignInResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorResult) return false

            if (t != other.t) return false

            return true
        }

        override fun hashCode(): Int {
            return t.hashCode()
        }


        override fun toString(): String {
            return "ErrorResult(t=$t)"
        }
    }

    /**
     * Emitted only after the use case returns Success and clearAll has run.
     */
    data object SignInSuccessResult : SignInResult()

}
