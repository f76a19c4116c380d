/*
 * Rebuilds the camera preview dialog's navigation arguments from a Bundle and fails fast when a
 * required value is absent. fromBundle reads each key in turn. It throws IllegalArgumentException
 * for a missing or null required string, or for a missing withAnimation. Only info may be absent
 * or null.
 */
package photo

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraPreviewDialogFragmentArgs(
    val requestSuccessKey: String,
    val requestErrorKey: String,
    val title: String,
    val withAnimation: Boolean,
    val info: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraPreviewDialogFragmentArgs {
            // Points the bundle at this class's class loader before any value is read.
            bundle.classLoader = CameraPreviewDialogFragmentArgs::class.java.classLoader
            val requestSuccessKey = if (bundle.containsKey("requestSuccessKey")) {
                bundle.getString("requestSuccessKey")
                    ?: throw IllegalArgumentException("Argument \"requestSuccessKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"requestSuccessKey\" is missing and does not have an android:defaultValue")
            }
            val requestErrorKey = if (bundle.containsKey("requestErrorKey")) {
                bundle.getString("requestErrorKey")
                    ?: throw IllegalArgumentException("Argument \"requestErrorKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"requestErrorKey\" is missing and does not have an android:defaultValue")
            }
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // info is optional, so a missing key and a stored null both give null and neither
            // throws.
            val info = if (bundle.containsKey("info")) {
                bundle.getString("info")
            } else {
                null
            }
            // containsKey is checked first because getBoolean returns false for an absent key,
            // which would hide a missing argument.
            val withAnimation = if (bundle.containsKey("withAnimation")) {
                bundle.getBoolean("withAnimation")
            } else {
                throw IllegalArgumentException("Required argument \"withAnimation\" is missing and does not have an android:defaultValue")
            }
            // The read order differs from the constructor order, so withAnimation is passed before
            // info to match the declared parameters.
            return CameraPreviewDialogFragmentArgs(requestSuccessKey, requestErrorKey, title, withAnimation, info)
        }
    }
}
