/*
 * Defines the closed set of results the sign-up view model emits: idle, generic error, loaded
 * country list, selected country, SSO success and SSO-specific failure. Results that carry data
 * base equality and hashing on their single field, so results with equal payloads compare equal.
 */
package signup

import app.auth.SsoError
import app.model2.Country
import app.viewstate.ResultMarker

sealed class SignUpResult : ResultMarker {

    object IdleResult : SignUpResult()

    class ErrorResult(val t: Throwable) : SignUpResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorResult) return false
            // Relies on the throwable's own equals. Throwable does not override it, so unless a
            // subclass does, only the same instance matches.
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

    class InitDataResult(val countries: List<Country>) : SignUpResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitDataResult) return false
            // List equality compares elements in order, so two empty lists are equal.
            if (countries != other.countries) return false
            return true
        }

        override fun hashCode(): Int {
            return countries.hashCode()
        }

        override fun toString(): String {
            return "InitDataResult(countries=$countries)"
        }
    }

    class SelectCountryResult(val country: Country?) : SignUpResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectCountryResult) return false
            if (country != other.country) return false
            return true
        }

        override fun hashCode(): Int {
            // A null country hashes to 0, the same scheme SelectCountryAction uses.
            return country?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "SelectCountryResult(country=$country)"
        }
    }

    /** SSO sign up has been successfully finished.*/
    object SuccessResult : SignUpResult()

    class SSOErrorResult(val ssoError: SsoError) : SignUpResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SSOErrorResult) return false
            // Equality depends only on SsoError's own equals.
            return ssoError == other.ssoError
        }

        override fun hashCode(): Int {
            return ssoError.hashCode()
        }

        override fun toString(): String {
            return "SSOErrorResult(ssoError=$ssoError)"
        }
    }
}
