/*
 * Levels an update can have, derived from remote priority numbers.
 */
package app.update

enum class UpdatePriority {
    FLEXIBLE,
    IMMEDIATE
}
