/*
 * Checks RenritecPlayerPlaylistController, built by its builder, through the requests the
 * StubServer records and the pixels and log events gathered by RenritecRoutes. One test follows a
 * preroll from the VAST request through the ad's tracking pixels to the end of the video. Another
 * walks a two-video playlist with next and previous. A third hides the player during an audio-only
 * video and checks the background service and its notification. Each controller is destroyed after
 * its test.
 */
package ru.renritec.rutubeplayer.player.controller

import android.app.Notification
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.renritec.rutubeplayer.model.RtVideo
import ru.renritec.rutubeplayer.service.PlayerServiceBase
import stubserver.StubServer
import stubserver.parts.RenritecRoutes
import tech.galvatix.player.PlayerHost
import testing.awaitMainAdvancing

/** The rules under the player: the preroll an options list decides, playlist navigation, background play. */
@RunWith(RobolectricTestRunner::class)
class RenritecPlayerControllerTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: RenritecPlayerPlaylistController

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
        controller = RenritecPlayerControllerBuilder(app).build()
    }

    @After
    fun tearDown() {
        controller.onDestroy()
    }

    /**
     * Matches the encoded path exactly, so the query string is ignored but a trailing slash
     * matters.
     */
    private fun requests(path: String) = StubServer.router.received.filter { it.requestUrl!!.encodedPath == path }

    @Test
    fun thePrerollOfTheOptionsPlaysItsMp4CreativeAndThenTheVideo() {
        PlayerHost.addDecoders()
        controller.playVideo(RtVideo("video", 0f))

        awaitMainAdvancing(20_000) { requests("/video_api/vast/preroll.xml").isNotEmpty() }
        val vast = requests("/video_api/vast/preroll.xml").single().requestUrl!!
        assertEquals("video", vast.queryParameter("c"))
        // The r parameter must parse as a non-negative Int; its exact value isn't fixed.
        assertTrue(vast.queryParameter("r")!!.toInt() >= 0)
        // The creative's MP4 media file plays in the ad player while the video waits.
        awaitMainAdvancing(20_000) { "/video_api/pixel/start" in RenritecRoutes.pixels }
        // While the ad plays, the main player holds playWhenReady false.
        assertFalse(controller.videoPlayer.playWhenReady)

        // Once the creative ended, the video plays to its end; the pixels and the log tell of both.
        val events = { RenritecRoutes.logEvents.map { it["e"] } }
        // Waits for the complete pixel and for both end events in the log, a_end and end, before
        // checking the totals.
        awaitMainAdvancing(60_000) { "/video_api/pixel/complete" in RenritecRoutes.pixels && events().containsAll(listOf("a_end", "end")) }
        // Compared as a set, so no other pixel may have been hit, though one may repeat.
        assertEquals(setOf("/video_api/pixel/impression", "/video_api/pixel/start", "/video_api/pixel/complete"), RenritecRoutes.pixels.toSet())
        assertTrue(events().contains("a_start"))
        // Every log event names the same video_id.
        assertEquals(setOf("video"), RenritecRoutes.logEvents.map { it["video_id"] }.toSet())
    }

    @Test
    fun nextAndPreviousWalkThePlaylistAndItsHistory() {
        // The first video becomes current and the rest form the upcoming playlist.
        controller.playVideos(listOf(RtVideo("clip", 0f), RtVideo("audio", 0f)))
        assertEquals("clip", controller.video?.videoHash)
        assertEquals(listOf("audio"), controller.getCurrentPlaylist().map { it.videoHash })

        controller.onNextVideoClick()
        assertEquals("audio", controller.video?.videoHash)
        // Moving to the next video removes it from the upcoming list.
        assertTrue(controller.getCurrentPlaylist().isEmpty())
        awaitMainAdvancing(20_000) { requests("/video_api/hls/audio.m3u8").isNotEmpty() }

        // Counts the clip's options requests so far; going back must fetch them again, seen as a
        // higher count.
        val clipRequests = requests("/api/play/options/clip").size
        controller.onPreviousVideoClick()
        assertEquals("clip", controller.video?.videoHash)
        awaitMainAdvancing(20_000) { requests("/api/play/options/clip").size > clipRequests }
        // Nothing was before the first video.
        controller.onPreviousVideoClick()
        // Previous at the first video of the history leaves the current video in place.
        assertEquals("clip", controller.video?.videoHash)
    }

    @Test
    fun anAudioOnlyVideoPlaysOnInTheBackgroundWithItsNotification() {
        controller.playVideo(RtVideo("audio", 0f))
        // Waits until the controller reports that background play is possible before hiding the
        // player.
        awaitMainAdvancing(20_000) { controller.canUseBackground(false) }

        controller.onPlayerVisibilityChanged(false)
        // The analytics library starts its own service too, at a time of its own.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == PlayerServiceBase::class.java.name }

        // Robolectric only records the start, so the service is built from the same intent and run
        // through create and startCommand to post its foreground notification.
        val service = Robolectric.buildService(PlayerServiceBase::class.java, Intent(started)).create().startCommand(0, 1).get()
        val notification: Notification? = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals(listOf("Rewind", "PlayPause", "FastForward"), notification!!.actions.map { it.title.toString() })

        controller.onPlayerVisibilityChanged(true)
        // Showing the player again must stop the service; the sequence drains recorded stops until
        // it finds one for it.
        assertTrue(generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == PlayerServiceBase::class.java.name })
    }
}
