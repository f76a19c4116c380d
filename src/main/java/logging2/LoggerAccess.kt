package logging2

/**
 * Top-level shortcuts for the Logger bound in Koin, as a property and as a function.
 */
val logger: Logger
    get() = Logger.resolveLogger()

fun logger(): Logger = Logger.resolveLogger()
