/*
 * Photo-capture callback that ignores every captured file it receives.
 */
package app.camera

import app.model2.PhotoSource

internal object EmptyResultHandler : (PhotoSource.PhotoFile) -> Unit {
    override fun invoke(photoFile: PhotoSource.PhotoFile) {
    }
}
