/*
 * Lists what ProofViewModel can emit: a loading marker, a passport with its photos, the images
 * after a save, or a thrown error.
 */
package app.proof3

import app.model2.PhotoSource
import app.viewstate.ResultMarker
import io.brarorix.pie.common.domain.model.user.Passport

sealed class ProofResult : ResultMarker {
    object LoadingResult : ProofResult()
    data class DataResult(val passport : Passport?, val photos : List<PhotoSource>) : ProofResult()
    data class SaveSuccessResult(val photos: List<PhotoSource>) : ProofResult()
    data class ErrorResult(val t: Throwable) : ProofResult()
}
