package app.repository

interface SessionListener {
    /**
     * join and leave form a pair.
     */
    fun join()

    fun leave()
}
