package app.repository

interface CredentialsStore {
    /**
     * Links the WeChat id to the user with userId.
     */
    fun saveCredentials(weChatId: String, userId: String)
}
