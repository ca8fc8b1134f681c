package testing

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicReference

/** The first item of a stream of the app's repositories, running the main looper while it comes (see [awaitMain]). */
fun <T : Any> awaitFirst(stream: Observable<T>): T {
    val item = AtomicReference<T>()
    val error = AtomicReference<Throwable>()
    stream.subscribe({ item.compareAndSet(null, it) }, { error.set(it) })
    awaitMain { item.get() != null || error.get() != null }
    error.get()?.let { throw it }
    return item.get()
}

/** Waits for a completable as [awaitFirst] does. */
fun awaitDone(completable: Completable) {
    awaitFirst(completable.toSingleDefault(Unit).toObservable())
}
