/*
 * Timber tree that sends only throwables to Crashlytics, and only when they are logged at a
 * priority other than verbose, debug or info; message text is never sent.
 */
package com.renleria.tntclub

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        when (priority) {
            Log.VERBOSE, Log.DEBUG, Log.INFO -> {

            }
            else -> {
                // A warning or error logged without a throwable records nothing.
                throwable?.let {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
        }
    }
}
