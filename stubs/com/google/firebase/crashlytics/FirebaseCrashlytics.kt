// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not served here.
package com.google.firebase.crashlytics

import android.util.Log

/**
 * Crash reporting service: recorded exceptions go to the log, as no report can be sent.
 */
class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.e("FirebaseCrashlytics", "recorded exception", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
