package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [condition] holds: the app's work runs on real background threads
 * (Rx io, OkHttp to the stand-in server) and comes back through the main looper, which Robolectric
 * only runs when asked.
 */
fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) =
    awaitLooping(timeoutMs, { shadowOf(Looper.getMainLooper()).idle() }, condition)

/** Runs [runLooper] until [condition] holds or [timeoutMs] passes. */
internal fun awaitLooping(timeoutMs: Long, runLooper: () -> Unit, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        runLooper()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
}
