package app.ui.support

interface ErrorDescriber {
    /**
     * Turns any throwable into a non-null string.
     */
    fun describe(throwable: Throwable): String
}
