package tech.galvatix.player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.view.UmaPlayerState

@RunWith(RobolectricTestRunner::class)
class UmaPlayerJobTest {

    @Test
    fun `the fragment loads a content of the platform and the controller plays it`() {
        val host = PlayerHost()
        host.controller.load(UmaInputContent("p9-clip"))

        host.awaitState(UmaPlayerState.CONTENT_LOADED)
        host.awaitState(UmaPlayerState.READY)
        assertTrue(host.requestedPaths().contains("/p9/hls/master.m3u8"))

        host.controller.play()
        host.awaitState(UmaPlayerState.PLAYING)
        assertTrue(host.controller.isPlaying)

        host.controller.pause()
        host.awaitState(UmaPlayerState.PAUSED)
        assertEquals(false, host.controller.isPlaying)
    }
}
