/*
 * Singleton function object; each invocation returns the same PublishSubject, so senders and
 * subscribers share the same cancel events.
 */
package com.renleria.tntclub.screens.loyalty.presentation.common

import io.reactivex.subjects.PublishSubject

object CashBackCancelListener: () -> PublishSubject<Unit> {
    private val listener: PublishSubject<Unit> = PublishSubject.create()

    override fun invoke(): PublishSubject<Unit> {
        return listener
    }
}
