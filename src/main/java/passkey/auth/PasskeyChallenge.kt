package passkey.auth

/**
 * Data class to hold the request JSON and JWT header
 */
data class PasskeyChallenge(
    val requestJson: String,
    val jwtHeader: String
)
