/*
 * RxJava error consumer that discards every Throwable it receives.
 */
package ru.renritec.rutubeplayer.helper

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // errors are deliberately ignored
    }
}
