package app.ui2

import android.annotation.SuppressLint
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.WindowInsets

/**
 * Retrieves the bottom inset of the window, accounting for system bars and IME (Input Method Editor) insets.
 *
 * @return The bottom inset of the window.
 */
fun WindowInsets.getBottomInset(): Int =
    if (SDK_INT >= Build.VERSION_CODES.R) {
        // For Android 11+ devices
        val systemBarsInsetBottom = this.getInsets(WindowInsets.Type.systemBars()).bottom
        // The IME inset is measured from the window bottom, so it already covers the navigation
        // bar area.
        val imeInsetBottom = this.getInsets(WindowInsets.Type.ime()).bottom
        // Taking the max instead of the sum avoids counting the navigation bar twice: nav 48 and
        // IME 800 give 800, and with the keyboard hidden (IME 0) the result is 48.
        maxOf(systemBarsInsetBottom, imeInsetBottom)
    } else {
        // For older Android versions
        @Suppress("DEPRECATION")
        systemWindowInsetBottom
    }

/**
 * Retrieves the top inset of the window, accounting for system bars insets.
 *
 * @return The top inset of the window.
 */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun WindowInsets.getTopInset(): Int =
    if (SDK_INT >= Build.VERSION_CODES.R) {
        // For Android 11+ devices
        this.getInsets(WindowInsets.Type.systemBars()).top
    } else {
        // For older Android versions
        @Suppress("DEPRECATION")
        systemWindowInsetTop
    }
