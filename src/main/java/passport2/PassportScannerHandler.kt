/*
 * Drives a passport scanner inside a FragmentActivity: startScanner registers success and error
 * callbacks, addScannerFragment attaches the scanner fragment under a tag, and the other methods
 * control the scanner's lifecycle.
 */
package passport2

import androidx.fragment.app.FragmentActivity
import app.model2.PhotoSource.PhotoFile
import io.brarorix.pie.common.domain.model.user.Passport

internal interface PassportScannerHandler {

    fun startScanner(activity: FragmentActivity,
                     onSuccess: (Passport, PhotoFile?) -> Unit,
                     onError: (Throwable) -> Unit)

    fun addScannerFragment(activity: FragmentActivity, tag: String)

    fun onDestroyView()

    fun stop()

    fun resume()
}
