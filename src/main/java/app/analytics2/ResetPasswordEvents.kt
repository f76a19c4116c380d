package app.analytics2

/**
 * Reset-password form events (written for ResetPasswordEventTracker, which implements it, and
 * ResetPasswordFragment, which reports through it).
 */
interface ResetPasswordEvents {
    fun onResetPasswordFormSubmitted()
    fun onResetPasswordFormVisited()
}
