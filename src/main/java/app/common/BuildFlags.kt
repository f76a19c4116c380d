/*
 * Reports whether the app was built debuggable by testing a single bit of the application's flags.
 */
package app.common

import android.content.Context

object BuildFlags {
    @JvmStatic
    fun isDebuggable(context: Context): Boolean = context.hasDebugFlag()

    private fun Context.hasDebugFlag(): Boolean {
        val flags = applicationInfo.flags
        // 2 is ApplicationInfo.FLAG_DEBUGGABLE
        return ((flags) and 2) != 0
    }
}
