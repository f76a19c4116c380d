/*
 * Keeps the immutable state of the proof-submission screen and reduces each ProofResult into a
 * copy of it. withResult picks one reducer per result type, and each reducer sets the upload flag,
 * the one-off events and the error while carrying the other fields over. writeToParcel and
 * ViewStateCreator must keep the same field order.
 */
package app.norrivex

import android.os.Parcel
import android.os.Parcelable
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import kotlinx.parcelize.parcelableCreator
import order.Order
import proof.ProofResult
import proofs.Photos

data class NorriVexViewState(
  val alreadySubmittedPhotos: ViewStateEvent<Photos>?,
  val receiptPhotos: Photos,

  val order: ViewStateEvent<Order>?,
  val uploadInProgress: Boolean,
  val uploadSuccess: ViewStateEvent<Photos>?,
  val error: ViewStateErrorEvent?
) : ViewStateResult<ProofResult>, Parcelable {

  override fun isFinished(): Boolean {
    // The state counts as finished whenever no upload is running, including before any upload has
    // started.
    return !uploadInProgress
  }

  /**
   * The when has no else branch and returns a value, so it must cover every ProofResult subtype,
   * and a new subtype needs a branch here.
   */
  override fun withResult(result: ProofResult): NorriVexViewState {
    return when (result) {
      is ProofResult.InitDataResult -> reduceLoaded(result)
      is ProofResult.CompletedResult -> reduceUploadInProgress(result)
      is ProofResult.UploadSuccessResult -> reduceUploadSucceeded(result)
      is ProofResult.ErrorResult -> reduceFailure(result)
      is ProofResult.CancelledResult -> reduceReset(result)
    }
  }

  private fun reduceFailure(result: ProofResult.ErrorResult): NorriVexViewState {
    // Clears the upload flag and drops any pending success event, so a success and an error are
    // never set together.
    return copy(
      alreadySubmittedPhotos = alreadySubmittedPhotos,
      receiptPhotos = receiptPhotos,
      order = order,
      uploadInProgress = false,
      uploadSuccess = null,
      error = ViewStateErrorEvent(result.t)
    )
  }

  private fun reduceReset(result: ProofResult.CancelledResult): NorriVexViewState {
    // Only the upload flag changes here. Loaded data, a pending success and a pending error all
    // survive a cancel.
    return copy(
      alreadySubmittedPhotos = alreadySubmittedPhotos,
      receiptPhotos = receiptPhotos,
      order = order,
      uploadInProgress = false,
      uploadSuccess = uploadSuccess,
      error = error
    )
  }

  private fun reduceUploadInProgress(result: ProofResult.CompletedResult): NorriVexViewState {
    // CompletedResult turns the upload flag on and clears any earlier success and error events.
    return copy(
      alreadySubmittedPhotos = alreadySubmittedPhotos,
      receiptPhotos = receiptPhotos,
      order = order,
      uploadInProgress = true,
      uploadSuccess = null,
      error = null
    )
  }

  private fun reduceLoaded(result: ProofResult.InitDataResult): NorriVexViewState {
    // Wraps the loaded photos and order in fresh events and clears the error. The upload flag and
    // the success event are left as they were.
    return copy(
      alreadySubmittedPhotos = ViewStateEvent(Photos(result.photoObjects)),
      receiptPhotos = Photos(result.receiptPhotos),
      order = ViewStateEvent(result.order),
      uploadInProgress = uploadInProgress,
      uploadSuccess = uploadSuccess,
      error = null
    )
  }

  private fun reduceUploadSucceeded(result: ProofResult.UploadSuccessResult): NorriVexViewState {
    return copy(
      alreadySubmittedPhotos = alreadySubmittedPhotos,
      receiptPhotos = receiptPhotos,
      order = order,
      uploadInProgress = false,
      uploadSuccess = ViewStateEvent(Photos(result.photoObjects)),
      error = null
    )
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.apply {
      writeParcelable(alreadySubmittedPhotos, flags)
      receiptPhotos.writeToParcel(this, flags)
      writeParcelable(order, flags)
      // The Boolean is stored as an int, 1 for true and 0 for false. Reading treats any non-zero
      // value as true.
      writeInt(if (uploadInProgress) 1 else 0)
      writeParcelable(uploadSuccess, flags)
      writeParcelable(error, flags)
    }
  }

  class ViewStateCreator : Parcelable.Creator<NorriVexViewState> {
    override fun newArray(size: Int): Array<NorriVexViewState?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel) =
      parcel.run {
        NorriVexViewState(
          readParcelable(NorriVexViewState::class.java.classLoader),
          parcelableCreator<Photos>().createFromParcel(this),
          readParcelable(NorriVexViewState::class.java.classLoader),
          readInt() != 0,
          readParcelable(NorriVexViewState::class.java.classLoader),
          readParcelable(NorriVexViewState::class.java.classLoader)
        )
      }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<NorriVexViewState> = ViewStateCreator()

    fun empty() = NorriVexViewState(null, Photos(emptyList()), null, false, null, null)
  }
}
