/*
 * A single callback for code that needs a Context handed to it.
 */
package setup

import android.content.Context

interface ContextConsumer {
    fun accept(context: Context)
}
