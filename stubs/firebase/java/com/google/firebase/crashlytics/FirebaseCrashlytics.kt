// Stand-in for Firebase Crashlytics (stubs/firebase): crash reporting needs Google's servers,
// which can't be had here. It keeps the user id and the recorded exceptions in memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var userId: String = ""
        private set
    val recorded = mutableListOf<Throwable>()

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun recordException(throwable: Throwable) {
        recorded += throwable
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
