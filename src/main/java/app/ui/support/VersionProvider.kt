/*
 * Exposes the app version string as a read-only property.
 */
package app.ui.support

interface VersionProvider {
    val version: String
}
