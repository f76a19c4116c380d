package logging2

/**
 * Shortcut for the companion lookup; it fails the same way when no Logger is bound.
 */
fun getLogger(): Logger = Logger.resolveLogger()
