/*
 * Stand-in for LeakCanary (not on the class path): only the member that the player calls, which no
 * LeakCanary version has. initRepeater runs the action every periodMillis on the main thread until
 * the returned Disposable is disposed.
 */
package com.squareup.leakcanary;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeakCanary {

    private LeakCanary() {
    }

    public static Disposable initRepeater(Long periodMillis, Function0<Unit> action) {
        return Observable.interval(periodMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> action.invoke());
    }
}
