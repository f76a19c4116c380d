/*
 * Maps each error case to the string held in its code property, e.g. TOKEN_VERIFICATION_ERROR_CODE
 * to "token-verification-error".
 */
package auth.response

enum class ErrorCode(val code: String) {
    UNCONFIRMED_ACCOUNT_EXISTS_ERROR_CODE("unconfirmed-account-exists-error"),
    TOKEN_VERIFICATION_ERROR_CODE("token-verification-error"),

    NEW_USER_MISSING_COUNTRY_OF_RESIDENCE_ERROR_CODE("new-user-missing-country-of-residence"),

    UNKNOWN_ERROR_CODE("unknown-error"),
}
