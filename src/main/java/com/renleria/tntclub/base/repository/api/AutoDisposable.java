/*
 * Observer for both Observable and Completable streams. It ignores emitted items, disposes itself
 * on completion or error, and reports errors to Timber and Firebase Crashlytics.
 */
package com.renleria.tntclub.base.repository.api;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.CompletableObserver;
import io.reactivex.observers.DisposableObserver;

import timber.log.Timber;

public class AutoDisposable<T> extends DisposableObserver<T> implements CompletableObserver {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        dispose();
        Timber.e(e);
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    @Override
    public void onComplete() {
        dispose();
    }
}
