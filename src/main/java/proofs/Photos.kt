/*
 * Carries a list of photo sources as one Parcelable value.
 */
package proofs

import android.os.Parcelable
import app.model2.PhotoSource
import kotlinx.parcelize.Parcelize

@Parcelize
data class Photos(val photos: List<PhotoSource>) : Parcelable
