/*
 * Holds one update to apply, identified only by its priority.
 */
package app.update

data class AppUpdate(val priority: UpdatePriority)
