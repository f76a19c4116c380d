package app.update

/**
 * Builds an update from the entry, or null for an out-of-range priority.
 */
fun AvailableAppVersion.toAppUpdate() = priority?.let(::AppUpdate)
