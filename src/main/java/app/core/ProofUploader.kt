/*
 * Declares uploading photos for a string id, with an optional location that defaults to null.
 */
package app.core

import app.model2.LatLng2
import app.model2.PhotoSource

interface ProofUploader {
  operator fun invoke(p1: String, p2: List<PhotoSource>, p3: LatLng2? = null)
}
