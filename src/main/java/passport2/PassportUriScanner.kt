/*
 * Reads a passport from a Uri and hands the result, possibly null, to a callback, while also
 * acting as a lifecycle observer.
 */
package passport2

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import io.brarorix.pie.common.domain.model.user.Passport

internal interface PassportUriScanner : DefaultLifecycleObserver {

    fun scanUri(uri: Uri, scanCallback: (Passport?) -> Unit)
}
