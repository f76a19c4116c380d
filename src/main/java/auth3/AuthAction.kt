package auth3

/**
 * Describe the type of an auth action that is in progress
 */
enum class AuthAction {
    /**
     * Only one of these is held at a time, as actionInProgress.
     */
    AUTH_WITH_PASSWORD,
    AUTH_WITH_SSO,
    AUTH_WITH_PASSKEY,
    COUNTRIES_LOAD,
}
