/*
 * Plays the content "player_ads-midroll" with ads enabled and follows a midroll from fetching its
 * VAST, through the ad, to the content resuming. The test waits on recorded ADVERT_START and
 * ADVERT_END events, the stub server's request log and PlayerAdsRoutes.tracked, and gives the ad
 * steps 30 s.
 */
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
        val host = host(UmaConfig.Builder().setPlayWhenReady(false).setHasAdvert(true).build()).load("player_ads-midroll")
        host.controller.play()
        // The content must have played up to the midroll first, which takes longer than the
        // default 10 s limit allows.
        host.await(30_000) { host.has(UmaPlayerEvents.ADVERT_START) }
        assertTrue("/player_ads/vast/inline.xml" in host.requestedPaths())
        // The content must be at least 5 000 ms in when the ad starts, and paused under it.
        assertTrue(host.controller.time >= 5_000)
        assertFalse(host.controller.isPlaying)

        host.await(30_000) { host.has(UmaPlayerEvents.ADVERT_END) }
        host.await { host.controller.isPlaying }
        // Exactly one ad start is recorded, so the midroll does not play a second time.
        assertEquals(1, host.events.count { it.first == UmaPlayerEvents.ADVERT_START })
        // The ad's end sends its complete event on the SDK's io threads.
        host.await { "/player_ads/track/complete" in PlayerAdsRoutes.tracked }
        // Sorted because the tracking requests may arrive in any order; start and complete must
        // each be tracked exactly once, with no other URL.
        assertEquals(listOf("/player_ads/track/complete", "/player_ads/track/start"), PlayerAdsRoutes.tracked.sorted())
    }
}
