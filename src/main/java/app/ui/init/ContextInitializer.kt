/*
 * Contract for components that set themselves up from a Context in a single initialize call.
 */
package app.ui.init

import android.content.Context

interface ContextInitializer {
    fun initialize(context: Context)
}
