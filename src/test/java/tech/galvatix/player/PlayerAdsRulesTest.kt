/*
 * Checks how VAST responses are handled: following a wrapper to its inline ad, following a chain
 * of two wrappers, and rejecting a VAST whose version is unsupported. playWithAds hosts a player
 * with ads enabled, loads the content until it is ready and starts it. Each test then reads the
 * stub server's request log and PlayerAdsRoutes.tracked, which collects the tracking URLs that
 * were hit. Tracked lists are sorted before comparison, so only the set of URLs and their counts
 * matter, not their order.
 */
package tech.galvatix.player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.parts.PlayerAdsRoutes
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

@RunWith(RobolectricTestRunner::class)
class PlayerAdsRulesTest : PlayerTest() {

    /**
     * load waits for READY, and apply returns the host with playback already started.
     */
    private fun playWithAds(id: String) = host(UmaConfig.Builder().setPlayWhenReady(false).setHasAdvert(true).build()).load(id)
        .apply { controller.play() }

    @Test
    fun `a wrapper's VAST is followed to the inline ad, which reports to both ad servers`() {
        val host = playWithAds("player_ads-wrapper")
        host.await(30_000) { host.has(UmaPlayerEvents.ADVERT_END) }

        val vasts = host.requestedPaths().filter { it.startsWith("/player_ads/vast/") }
        // The order matters here: the wrapper is fetched first, then the inline VAST, and no other
        // VAST is fetched.
        assertEquals(listOf("/player_ads/vast/wrapper.xml", "/player_ads/vast/inline.xml"), vasts)
        host.await { "/player_ads/track/complete" in PlayerAdsRoutes.tracked }
        // Each server's start pixel and the inline ad's complete pixel are hit exactly once; a
        // duplicate would fail the comparison.
        assertEquals(listOf("/player_ads/track/complete", "/player_ads/track/start", "/player_ads/track/wrapper-start"), PlayerAdsRoutes.tracked.sorted())
    }

    @Test
    fun `a wrapper of a wrapper reports the inline ad's start to each ad server once`() {
        val host = playWithAds("player_ads-wrapper-chain")
        host.await(30_000) { host.has(UmaPlayerEvents.ADVERT_END) }

        host.await { "/player_ads/track/complete" in PlayerAdsRoutes.tracked }
        // Each of the three start URLs in the chain, plus the complete URL, must appear exactly
        // once.
        assertEquals(
            listOf("/player_ads/track/chain-start", "/player_ads/track/complete", "/player_ads/track/start", "/player_ads/track/wrapper-start"),
            PlayerAdsRoutes.tracked.sorted()
        )
    }

    @Test
    fun `a VAST of an unsupported version is reported to its error url and the content plays on without an ad`() {
        val host = playWithAds("player_ads-vast-error")
        // Waits for the first tracking hit of any kind, because no ad events follow an error.
        host.await(30_000) { PlayerAdsRoutes.tracked.isNotEmpty() }

        // The error URL with code=102 must be the only tracking request.
        assertEquals(listOf("/player_ads/track/error?code=102"), PlayerAdsRoutes.tracked)
        // The content must keep playing past 5 000 ms without an ad.
        host.await { host.controller.isPlaying && host.controller.time > 5_000 }
        assertFalse(host.has(UmaPlayerEvents.ADVERT_START))
        // The ad's media file must never be requested.
        assertFalse("/player_ads/ads/2s.mp4" in host.requestedPaths())
    }
}
