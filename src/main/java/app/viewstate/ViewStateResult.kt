/*
 * Parcelable screen state that takes results and reports whether it is finished.
 */
package app.viewstate

import android.os.Parcelable

interface ViewStateResult<R: ResultMarker> : Parcelable {
    fun withResult(result: R): ViewStateResult<R>
    fun isFinished(): Boolean
}
