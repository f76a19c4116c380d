package logging2

/**
 * Shortcut for the companion lookup; it fails the same way when no Logger is bound.
 */
fun getLogger(): Logger = Logger.resolveLogger()

/**
 * Holder form of the same lookup, for callers that go through LoggerProvider.
 */
object LoggerProvider {
    fun getLogger(): Logger = Logger.resolveLogger()

    val logger: Logger
        @JvmName("resolveLogger") get() = Logger.resolveLogger()
}
