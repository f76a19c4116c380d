/*
 * Reports the app version as a constant string written in the getter.
 */
package app.ui.support

class AppVersionProvider : VersionProvider {
    override val version: String
        get() = "3.0.1"
}
