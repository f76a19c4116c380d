package app.repository

interface SessionListener {
    /**
     * onSessionStart and onSessionEnd form a pair.
     */
    fun onSessionStart()

    fun onSessionEnd()
}
