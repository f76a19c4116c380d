/*
 * Holds the welcome sign-in screen state, which never changes in place: each SignInResult yields a
 * new copy, and the state is written to and read from a Parcel by hand. withResult picks one
 * reducer per result type. inProgress becomes true on a progress result and false again only on
 * ErrorResult or SSOErrorResult. writeToParcel and StateCreator must keep the same field order.
 */
package app.welcome

import android.os.Parcel
import android.os.Parcelable
import app.auth.SsoError
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken
import signin.SignInResult

data class WelcomeViewState(
    val inProgress: Boolean,
    val ssoProvider: SSOProvider?,
    val token: SSOToken?,
    val signInSuccess: ViewStateUnitEvent?,
    val customError: ViewStateEvent<SsoError>?,
    val error: ViewStateErrorEvent?
) : ViewStateResult<SignInResult>, Parcelable {

    /**
     * The when covers every listed SignInResult subtype with no else branch. Each reducer returns
     * a copy, and fields a reducer does not name keep their previous values.
     */
    override fun withResult(result: SignInResult): ViewStateResult<SignInResult> {
        return when (result) {
            is SignInResult.SSODataResult -> reduceTokenReceived(result)
            is SignInResult.InProgressResult -> reduceInProgress(result)
            is SignInResult.SignInSuccessResult -> reduceSignInSuccess(result)
            is SignInResult.ErrorResult -> reduceError(result)
            is SignInResult.SSOErrorResult -> reduceCustomError(result)
        }
    }

    /**
     * True in the initial state and after either error reducer; after a progress result it stays
     * false until one of those error reducers runs.
     */
    override fun isFinished() = !inProgress

    private fun reduceError(result: SignInResult.ErrorResult) =
        copy(
            inProgress = false,
            error = ViewStateErrorEvent(result.t)
        )

    private fun reduceInProgress(result: SignInResult.InProgressResult) =
        copy(inProgress = true)

    /**
     * Only the provider and token change here; inProgress and the events keep their previous
     * values.
     */
    private fun reduceTokenReceived(result: SignInResult.SSODataResult) =
        copy(
            ssoProvider = result.ssoProvider,
            token = result.token
        )

    /**
     * Clears error but leaves customError and inProgress as they were.
     */
    private fun reduceSignInSuccess(result: SignInResult.SignInSuccessResult) =
        copy(
            signInSuccess = ViewStateUnitEvent(),
            error = null
        )

    private fun reduceCustomError(result: SignInResult.SSOErrorResult) =
        copy(
            inProgress = false,
            customError = ViewStateEvent(result.ssoError)
        )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0; createFromParcel treats any non-zero value as true.
        out.writeInt(if (inProgress) { 1 } else { 0 })
        // A presence flag comes before the enum name so that null can be restored: 0 means absent,
        // and 1 is followed by the name, which is read back with SSOProvider.valueOf.
        ssoProvider.let {
            if (ssoProvider == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(ssoProvider.name)
            }
        }
        // The four parcelables follow in a fixed order that createFromParcel reads back in the
        // same order; reordering either side shifts every later field.
        out.writeParcelable(token, flags)
        out.writeParcelable(signInSuccess, flags)
        out.writeParcelable(customError, flags)
        out.writeParcelable(error, flags)
    }

    class StateCreator : Parcelable.Creator<WelcomeViewState> {
        override fun createFromParcel(pc: Parcel): WelcomeViewState {
            // This class's own loader is used for every nested parcelable read below.
            val classLoader = WelcomeViewState::class.java.classLoader

            val inProgress = pc.readInt() != 0
            val provider: SSOProvider? =
                when (pc.readInt()) {
                    // Any flag other than 0 counts as present, so a string must follow it. A name
                    // that SSOProvider does not know makes valueOf throw.
                    0 -> null
                    else -> pc.readString()!!.let { SSOProvider.valueOf(it) }
                }

            // Named arguments are evaluated in the order they are written, so the three reads
            // below continue the write order after the token.
            val token = pc.readParcelable<SSOToken>(classLoader)
            return WelcomeViewState(
                inProgress = inProgress,
                ssoProvider = provider,
                token = token,
                signInSuccess = pc.readParcelable(classLoader),
                customError = pc.readParcelable(classLoader),
                error = pc.readParcelable(classLoader)
            )
        }
        override fun newArray(size: Int): Array<WelcomeViewState?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeViewState> = StateCreator()

        fun initialState(): WelcomeViewState =
            WelcomeViewState(
                inProgress = false,
                ssoProvider = null,
                token = null,
                signInSuccess = null,
                customError = null,
                error = null
            )
    }
}
