package tech.galvatix.player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.parts.PlayerAdsRoutes
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

@RunWith(RobolectricTestRunner::class)
class PlayerAdsJobTest : PlayerTest() {

    @Test
    fun `a midroll's VAST is fetched at its time and its ad plays over the paused content, which then goes on`() {
        val host = host(UmaConfig.Builder().setPlayWhenReady(false).setHasAdvert(true).build()).load("p10-midroll")
        host.controller.play()
        host.await(30_000) { host.has(UmaPlayerEvents.ADVERT_START) }
        assertTrue("/p10/vast/inline.xml" in host.requestedPaths())
        assertTrue(host.controller.time >= 5_000)
        assertFalse(host.controller.isPlaying)

        host.await(30_000) { host.has(UmaPlayerEvents.ADVERT_END) }
        host.await { host.controller.isPlaying }
        assertEquals(1, host.events.count { it.first == UmaPlayerEvents.ADVERT_START })
        // The ad's end sends its complete event on the SDK's io threads.
        host.await { "/p10/track/complete" in PlayerAdsRoutes.tracked }
        assertEquals(listOf("/p10/track/complete", "/p10/track/start"), PlayerAdsRoutes.tracked.sorted())
    }
}
