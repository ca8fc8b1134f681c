/*
 * Shared drawer-reload signal on a BehaviorSubject: reloadDrawer emits, consumeEvent runs a block
 * per emission, and a late subscriber immediately gets the last emission.
 */
package com.renleria.tntclub.base.subjects

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton

@Singleton
class ReloadDrawerEvent {
    private var subject = BehaviorSubject.create<Boolean>()
    private var disposable: Disposable? = null

    fun reloadDrawer() {
        subject.onNext(true)
    }

    fun consumeEvent(block: () -> Unit) {
        disposable = subject.subscribe { block.invoke() }
    }

    fun unsubscribeDrawerEvent() {
        disposable?.dispose()
    }
}
