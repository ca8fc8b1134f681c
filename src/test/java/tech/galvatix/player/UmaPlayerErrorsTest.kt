/*
 * Checks how the player fails when the platform refuses or locks a content: the player enters the
 * error state, reports error events and shows UmaMessageView with the error. errors() collects the
 * object at element 3 of each ERROR event's bundle, in order, and gives null where the bundle is
 * null.
 */
package tech.galvatix.player

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.AccessError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.InvalidResponseError
import tech.galvatix.player.internal.feature.placeholders.UmaMessageView
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.model.UmaLockErrorType
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.UmaPlayerState

@RunWith(RobolectricTestRunner::class)
class UmaPlayerErrorsTest : PlayerTest() {

    private fun PlayerHost.errors() = events.filter { it.first == UmaPlayerEvents.ERROR }.map { it.second?.get(3) }

    @Test
    fun `options the platform refuses end in the error state, reported and shown`() {
        val host = host()
        host.controller.load(UmaInputContent("player-missing"))
        host.awaitState(UmaPlayerState.ERROR)

        // Exactly one error, equal to UmaErrorType(0, 0, true, code = 404), must be reported.
        assertEquals(listOf(UmaErrorType(0, 0, true, code = 404)), host.errors())
        // The player must never have become READY.
        assertFalse(host.controller.state.get(UmaPlayerState.READY))
        val message = host.find<UmaMessageView>()
        assertEquals(View.VISIBLE, message.visibility)
        // The message view shows the internal InvalidResponseError, not the public error type that
        // was reported.
        assertEquals(InvalidResponseError, message.error)
    }

    @Test
    fun `a content locked by the platform shows the lock's text and reports its type`() {
        val host = host()
        host.controller.load(UmaInputContent("player-locked"))
        host.awaitState(UmaPlayerState.ERROR)

        // The destructuring takes the first two errors: the internal AccessError and then the
        // public UmaLockErrorType.
        val (lock, publicLock) = host.errors()
        // getTitle(null) gives the lock's title text.
        assertEquals("Видео недоступно в вашем регионе", (lock as AccessError).getTitle(null))
        assertEquals("blocking_rule", (publicLock as UmaLockErrorType).detail?.type)
        val message = host.find<UmaMessageView>()
        assertEquals(View.VISIBLE, message.visibility)
        // The view shows the same internal error that was reported first.
        assertEquals(lock, message.error)
        // The lock stops loading before the stream's master playlist is ever requested.
        assertFalse("/player/hls/master.m3u8" in host.requestedPaths())
    }
}
