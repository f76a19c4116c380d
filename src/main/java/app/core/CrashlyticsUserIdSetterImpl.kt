package app.core

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsUserIdSetterImpl(
    private val getUserUseCase: UserSupplier,
) : CrashlyticsUserIdSetter {
    /**
     * With no current user, an empty string is set as the Crashlytics user id.
     */
    override fun invoke() {
        // This will automatically be set on the Crash Report
        FirebaseCrashlytics.getInstance().setUserId(getUserUseCase.invoke()?.id.orEmpty())
    }
}
