package app.ui.support

interface ErrorDescriber {
    /**
     * Turns a throwable into a message, or null when it has none to show.
     */
    fun describe(throwable: Throwable): String?
}
