/*
 * Observer that passes each item to a callback. On error it disposes itself, logs the error to
 * Timber and Crashlytics, and then hands it to the error callback. Completion only disposes.
 */
package com.renleria.tntclub.base.repository.api

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class SimpleAutoDisposable<T>(
    private val onNext: (T) -> Unit,
    private val onError: (Throwable) -> Unit
) : DisposableObserver<T>() {

    override fun onError(e: Throwable) {
        dispose()
        Timber.e(e)
        FirebaseCrashlytics.getInstance().recordException(e)
        onError.invoke(e)
    }

    override fun onComplete() {
        dispose()
    }

    override fun onNext(t: T) {
        onNext.invoke(t);
    }
}
