package com.syneno.core.save_observable

import io.reactivex.Observable

/**
 * Turns what source holds into one result of type T.
 */
interface SaveObservable<T, S> {

    fun save(source: S): Observable<T>
}
