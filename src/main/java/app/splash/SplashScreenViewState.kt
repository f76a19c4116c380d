/*
 * Holds four splash-screen flags as an immutable state that is written to and rebuilt from an
 * Android Parcel, with each Boolean stored as an int.
 */
package app.splash

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ViewState

data class SplashScreenViewState(val isUserSignedIn: Boolean = false,
                                 val isStaticDataLoaded: Boolean = false,
                                 val isDeepLinkCallbackReceived: Boolean = false,
                                 val isReceivedResetPasswordDeepLink: Boolean = false) : ViewState {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or restored flags would
     * silently trade places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isUserSignedIn) 1 else 0)
        out.writeInt(if (isStaticDataLoaded) 1 else 0)
        out.writeInt(if (isDeepLinkCallbackReceived) 1 else 0)
        out.writeInt(if (isReceivedResetPasswordDeepLink) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplashScreenViewState> = SplashScreenViewStateCreator()
    }

    class SplashScreenViewStateCreator : Parcelable.Creator<SplashScreenViewState> {
        /**
         * Named arguments are evaluated in written order, which keeps the reads aligned with
         * writeToParcel; any nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel): SplashScreenViewState = SplashScreenViewState(
                isUserSignedIn = parcel.readInt() != 0,
                isStaticDataLoaded = parcel.readInt() != 0,
                isDeepLinkCallbackReceived = parcel.readInt() != 0,
                isReceivedResetPasswordDeepLink = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SplashScreenViewState?> {
            return arrayOfNulls(size)
        }

    }
}
