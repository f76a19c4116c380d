/*
 * Holds the passport form's screen state and folds each ProofResult into a new copy of it through
 * withResult. It also writes itself to a Parcel and reads itself back through CREATOR. Those two
 * paths must handle the same five fields in the same order.
 */
package app.passport.form

import android.os.Parcel
import android.os.Parcelable
import app.proof3.ProofResult
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import io.brarorix.pie.common.domain.model.user.Passport
import proofs.Photos

data class PassportFormViewState(
    val inProgress: Boolean,
    val passport: ViewStateEvent<Passport>?,
    val alreadySubmittedPhotos: ViewStateEvent<Photos>?,
    val saveSuccess: ViewStateEvent<Photos>?,
    val error: ViewStateErrorEvent?,
) : ViewStateResult<ProofResult> {
    /**
     * True whenever no load or save is running, so the initial state already counts as finished.
     */
    override fun isFinished(): Boolean = !inProgress

    /**
     * LoadingResult keeps the earlier events and clears only error. ErrorResult leaves passport,
     * photos and saveSuccess as they were. A DataResult with a null passport sets passport to null
     * and drops any earlier passport event, while alreadySubmittedPhotos is always replaced.
     */
    override fun withResult(result: ProofResult): PassportFormViewState = when (result) {
        is ProofResult.LoadingResult -> copy(inProgress = true, error = null)
        is ProofResult.DataResult -> copy(
            inProgress = false,
            passport = result.passport?.let { ViewStateEvent(it) },
            alreadySubmittedPhotos = ViewStateEvent(Photos(result.photos)),
            error = null,
        )
        is ProofResult.ErrorResult -> copy(
            inProgress = false,
            error = ViewStateErrorEvent(result.t),
        )
        is ProofResult.SaveSuccessResult -> copy(
            inProgress = false,
            saveSuccess = ViewStateEvent(Photos(result.photos)),
            error = null,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and any nonzero value reads back as true. The four
        // parcelables after it must stay in the order createFromParcel reads them.
        parcel.writeInt(if (inProgress) 1 else 0)
        parcel.writeParcelable(passport, flags)
        parcel.writeParcelable(alreadySubmittedPhotos, flags)
        parcel.writeParcelable(saveSuccess, flags)
        parcel.writeParcelable(error, flags)
    }

    companion object {
        fun initial() = PassportFormViewState(
            inProgress = false,
            passport = null,
            alreadySubmittedPhotos = null,
            saveSuccess = null,
            error = null,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<PassportFormViewState> {
            override fun newArray(size: Int): Array<PassportFormViewState?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): PassportFormViewState {
                // Each readParcelable can give back null for a field written as null, which the
                // nullable properties accept.
                return PassportFormViewState(
                    inProgress = parcel.readInt() != 0,
                    passport = parcel.readParcelable(PassportFormViewState::class.java.classLoader),
                    alreadySubmittedPhotos = parcel.readParcelable(PassportFormViewState::class.java.classLoader),
                    saveSuccess = parcel.readParcelable(PassportFormViewState::class.java.classLoader),
                    error = parcel.readParcelable(PassportFormViewState::class.java.classLoader),
                )
            }
        }
    }
}
