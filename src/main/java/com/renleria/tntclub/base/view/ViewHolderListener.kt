package com.renleria.tntclub.base.view

import io.reactivex.subjects.PublishSubject

/** Clicks of an adapter's view holders, as a stream that the screen subscribes to. */
class ViewHolderListener<T> {

    private val subject = PublishSubject.create<T>()

    operator fun invoke(): PublishSubject<T> = subject
}
