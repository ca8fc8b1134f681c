/*
 * Robolectric tests that drive the player through its controller against the stub server. Each
 * test builds a host, loads the clip, then plays, seeks, pauses, or switches quality, audio track
 * or fullscreen. Playback work ends asynchronously, so each check after an action waits on a
 * state, an event or a requested path before asserting. Two tests skip the host: one sets an
 * UmaPlayer into a plain FrameLayout of an activity, and the other builds an ExoPlayer from
 * ExoPlayerModule to read the User-Agent header that the stub server receives.
 */
package tech.galvatix.player

import android.content.pm.ActivityInfo
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import tech.galvatix.player.internal.core.di.ExoPlayerModule
import tech.galvatix.player.pub.UmaPlayer
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.UmaPlayerState

@RunWith(RobolectricTestRunner::class)
class UmaPlayerJobTest : PlayerTest() {

    @Test
    fun `the fragment loads a content of the platform and the controller plays, seeks and pauses it`() {
        val host = host().load()
        // containsAll ignores order and extra requests, so the test only demands that both the
        // options call for player-clip and the HLS master playlist were fetched.
        assertTrue(host.requestedPaths().containsAll(listOf("/api/play/options/player-clip/", "/player/hls/master.m3u8")))
        // The duration is in milliseconds: 20_000 is the clip's 20 seconds.
        assertEquals(20_000L, host.controller.duration)

        host.controller.play()
        host.awaitState(UmaPlayerState.PLAYING)
        assertTrue(host.controller.isPlaying)
        assertTrue(host.has(UmaPlayerEvents.PLAY))

        host.controller.seek(15_000)
        // The seek completes asynchronously, so the time is awaited rather than read at once; >=
        // lets playback have moved on past 15 s.
        host.await { host.controller.time >= 15_000 }
        assertTrue(host.has(UmaPlayerEvents.SEEKING_FINISHED))

        // Playback has to be running again after the seek before pause() is sent.
        host.await { host.controller.isPlaying }
        host.controller.pause()
        host.awaitState(UmaPlayerState.PAUSED)
        assertFalse(host.controller.isPlaying)
        assertTrue(host.has(UmaPlayerEvents.PAUSE))
    }

    @Test
    fun `leaving fullscreen gives the activity back its orientation instead of locking it`() {
        val host = host().load()
        host.fragment.setFullscreen(true)
        // Fullscreen is expected to hand the orientation to the sensor.
        host.await { host.activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR }
        host.fragment.setFullscreen(false)
        host.await { host.has(UmaPlayerEvents.FULLSCREEN_OFF) }
        // After leaving fullscreen the activity must be back on PORTRAIT.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.activity.requestedOrientation)
    }

    @Test
    fun `the qualities come from the master playlist and a chosen one is played`() {
        val host = host().load()
        val qualities = host.controller.availableQualities
        // The types must come in this order, with 0 first.
        assertEquals(listOf(0, 5, 3), qualities.map { it.type })
        // Auto mode keeps to the screen's quality: Robolectric's screen is below 640x360.
        assertEquals(3, host.controller.currentQuality?.type)

        // A manual choice of type 5 must become the current quality and make the player fetch the
        // v720 variant playlist.
        host.controller.currentQuality = qualities.first { it.type == 5 }
        host.await { host.controller.currentQuality?.type == 5 }
        host.await { "/player/hls/v720.m3u8" in host.requestedPaths() }
    }

    @Test
    fun `choosing another audio track reloads the content from that track's playlist`() {
        val host = host().load()
        val tracks = host.controller.availableTracks!!
        assertEquals(listOf("rus", "eng"), tracks.map { it.code })
        assertTrue(host.controller.hasAdditionalAudioTrack)

        // The track is looked up by its tag "English" and must report the code eng once the reload
        // reaches READY.
        host.controller.currentTrack = host.controller.getTrackByTag("English")
        host.await { "/player/hls/master-en.m3u8" in host.requestedPaths() }
        host.awaitState(UmaPlayerState.READY)
        assertEquals("eng", host.controller.currentTrack?.code)
    }

    @Test
    fun `an UmaPlayer set into a view of the app loads and starts a content`() {
        PlayerHost.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        // setPlayWhenReady(true) lets load() start playback without a call to play().
        val player = UmaPlayer(activity, UmaConfig.Builder().setPlayWhenReady(true).build())
        player.setView(container)

        player.playerController.load(UmaInputContent("player-clip"))
        awaitPlayer { player.playerController.state.get(UmaPlayerState.PLAYING) }
        assertTrue(player.playerController.isPlaying)
        player.playerController.release()
        player.release()
    }

    @Test
    fun `a content paused while it buffers stays paused once it is ready`() {
        // playWhenReady is set, so the content would start by itself; pause() comes during
        // BUFFERING and must still hold at READY.
        val host = host(UmaConfig.Builder().setPlayWhenReady(true).build())
        host.controller.load(UmaInputContent("player-clip"))
        host.awaitState(UmaPlayerState.BUFFERING)
        host.controller.pause()

        host.awaitState(UmaPlayerState.READY)
        assertFalse(host.controller.isPlaying)
    }

    @Test
    fun `a player from the SDK's player builder asks for its media with the user agent of the SDK's HTTP factory`() {
        PlayerHost.start()
        val app = RuntimeEnvironment.getApplication()
        val module = ExoPlayerModule()
        // The HTTP factory carries a test user agent, so the header the stub records shows which
        // factory the built player used.
        val player = module.provideExoPlayerBuilder(app, module.getDefaultDefaultBandwidthMeter(app), module.provideTrackSelector(app),
            module.provideDefaultHttpDataSourceFactory("UmaPlayerAndroid/test")).build()
        player.setMediaItem(MediaItem.fromUri("${StubServer.baseUrl()}player/hls/master.m3u8"))
        player.prepare()
        // This is a lambda because the request may not have arrived yet; it returns the first
        // request the router received for the master playlist.
        val master = { StubServer.router.received.firstOrNull { it.requestUrl!!.encodedPath == "/player/hls/master.m3u8" } }
        awaitPlayer { master() != null }
        assertEquals("UmaPlayerAndroid/test", master()!!.getHeader("User-Agent"))
        player.release()
    }
}
