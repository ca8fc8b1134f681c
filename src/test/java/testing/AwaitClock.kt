package testing

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Like [awaitMain], but also moves the emulated clock on by [stepMs] each round: ExoPlayer (and other
 * Handler-timed work) schedules its next steps at later SystemClock times, which Robolectric only
 * reaches when the clock advances.
 */
fun awaitMainAdvancing(timeoutMs: Long = 10_000, stepMs: Long = 50, condition: () -> Boolean) =
    awaitLooping(timeoutMs, { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs)) }, condition)
