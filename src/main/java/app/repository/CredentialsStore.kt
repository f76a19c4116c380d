package app.repository

interface CredentialsStore {
    /**
     * The passkey may be null, but the email address may not.
     */
    fun setCredentials(emailAddress: String, passkey: String?)
}
