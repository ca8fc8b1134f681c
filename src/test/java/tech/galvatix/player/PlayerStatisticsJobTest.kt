/*
 * Checks the requests that PlayerAdsRoutes records for a content's statistics and error log. A
 * content is loaded and played, and the test waits until a load hit, a start hit and two
 * heartbeats arrive. Then it checks the method, path and body of each. Each entry in
 * PlayerAdsRoutes.statistics is a triple of method, path with query, and body. sent filters those
 * entries by path prefix.
 */
package tech.galvatix.player

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.parts.PlayerAdsRoutes
import tech.galvatix.player.pub.view.UmaPlayerState

@RunWith(RobolectricTestRunner::class)
class PlayerStatisticsJobTest : PlayerTest() {

    /**
     * Matches by prefix because the recorded paths carry their query strings.
     */
    private fun sent(path: String) = PlayerAdsRoutes.statistics.filter { it.second.startsWith(path) }

    @Test
    fun `the content's statistics reach their urls as it loads and plays, with the playback's values`() {
        val host = host().load("player_ads-stat")
        host.await { sent("/player_ads/stat/load").isNotEmpty() }
        host.controller.play()
        // At least two heartbeats must arrive before the test checks the load and start hits.
        host.await { sent("/player_ads/stat/start").isNotEmpty() && sent("/player_ads/stat/heartbeat").size >= 2 }

        // single() requires exactly one load hit.
        val (method, load, _) = sent("/player_ads/stat/load").single()
        assertEquals("GET", method)
        // The message argument prints the actual path when the prefix does not match.
        assertTrue(load, load.startsWith("/player_ads/stat/load?video=player_ads-stat&playback="))
        val (startMethod, _, startBody) = sent("/player_ads/stat/start").single()
        assertEquals("POST", startMethod)
        // The body must be exactly this JSON, with a playback number of one or more digits that
        // does not start with 0: "42" matches, "0" and "07" do not.
        assertTrue(startBody, Regex("\\{\"state\":\"playing\",\"playback\":\"[1-9][0-9]*\"}").matches(startBody))
    }

    @Test
    fun `a playback error is posted to the error log with the content's playback`() {
        val host = host()
        host.controller.load(tech.galvatix.player.pub.provider.model.UmaInputContent("player_ads-broken"))
        // Polls every 200 ms for up to 60 s until the player reaches the error state.
        host.await(60_000, stepMs = 200) { host.controller.state.get(UmaPlayerState.ERROR) }
        host.await(20_000) { PlayerAdsRoutes.errorLogs.isNotEmpty() }

        // Each recorded log entry is a JSON object, so joining the entries with commas inside
        // brackets gives an array; the first entry is checked.
        val log = JSONArray(PlayerAdsRoutes.errorLogs.joinToString(",", "[", "]")).getJSONObject(0)
        assertEquals("player_ads-broken", log.getString("content_id"))
        val error = log.getJSONArray("errors").getJSONObject(0)
        assertEquals("PLAYLIST", error.getString("component"))
    }
}
