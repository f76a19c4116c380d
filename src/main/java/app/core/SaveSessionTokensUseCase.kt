package app.core

interface SaveSessionTokensUseCase {
    /**
     * Stores session credentials from a JSON payload plus a JWT header.
     */
    operator fun invoke(json: String, jwtHeader: String)
}
