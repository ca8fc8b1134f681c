/*
 * Hosts RtPlayerFragment and some of its views in a bare AppCompat activity under Robolectric, and
 * checks them against the StubServer and synthetic touch events. The fragment tests follow
 * loadVideo through the options and track info requests to the HLS playlist request, and to the
 * error screen for an unknown video. Other tests each cover one piece on its own: the stream data
 * source's token header, the skip view's double tap, a pinch to fullscreen, the quality picker
 * dialog and the subtitle view of AspectRatioSurfaceLayout. setUp gives the active network
 * internet capability before each test.
 */
package ru.renritec.rutubeplayer.ui.fragment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.DataSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.renritec.rutubeapi.network.executor.RtAuthDelegate
import ru.renritec.rutubeplayer.R
import ru.renritec.rutubeplayer.model.RtQualitiesInfo
import ru.renritec.rutubeplayer.model.RtSpeedInfo
import ru.renritec.rutubeplayer.model.RtSubsInfo
import ru.renritec.rutubeplayer.player.controller.RtPlayerViewState
import ru.renritec.rutubeplayer.source.datasource.ModifiedHttpDataSourceFactory
import ru.renritec.rutubeplayer.ui.view.AspectRatioSurfaceLayout
import ru.renritec.rutubeplayer.ui.view.skip.SkipView
import ru.renritec.rutubeplayer.ui.view.skip.SkipViewListener
import stubserver.StubServer
import tech.galvatix.player.PlayerHost
import testing.awaitMainAdvancing

/**
 * The embedded player in a host activity: the fragment's controller (built by its builder) loads a
 * video's options and track info from the stand-in, starts the stream they name, and shows the
 * error screen when the video can't be played.
 */
@RunWith(RobolectricTestRunner::class)
class RtPlayerFragmentTest {

    /**
     * The theme is set before super.onCreate because AppCompat views need an AppCompat theme when
     * they inflate.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    @Before
    fun setUp() {
        PlayerHost.start()
        // Gives the active network the internet capability, so any check of ConnectivityManager
        // capabilities sees the device as online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    private fun requests(path: String) = StubServer.router.received.filter { it.requestUrl!!.encodedPath == path }

    @Test
    fun aVideoLoadsItsOptionsAndStreamAndOneThatThePlatformDoesNotKnowShowsTheErrorScreen() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = RtPlayerFragment()
        // commitNow attaches the fragment at once, so requireView works on the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.loadVideo("clip")

        // The stream that the options name is loaded once the options and track info arrived.
        awaitMainAdvancing(20_000) { requests("/video_api/hls/clip.m3u8").isNotEmpty() }
        // Options go out exactly once with pver=v2; the trackinfo path ends with a slash, unlike
        // the options path.
        assertEquals("v2", requests("/api/play/options/clip").single().requestUrl!!.queryParameter("pver"))
        assertEquals(1, requests("/api/play/trackinfo/clip/").size)

        // The options of an unknown video answer 404: the error screen shows.
        val root = fragment.requireView()
        // Checked as hidden before the failing load, so the later VISIBLE check shows a change.
        assertEquals(View.GONE, root.findViewById<View>(R.id.pclError).visibility)
        fragment.loadVideo("missing")
        awaitMainAdvancing(60_000) { root.findViewById<View>(R.id.pclError).visibility == View.VISIBLE }
        // A 404 on the options shows the network error text and hides the loading view.
        assertEquals(activity.getString(R.string.player_network_error), root.findViewById<TextView>(R.id.pelDescription).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.pclLoading).visibility)
    }

    @Test
    fun theStreamSourceSendsTheTokenToTheApiHostButNotToAnotherHostOpenedAfter() {
        // The third argument names the host that gets the token from the delegate.
        val source = ModifiedHttpDataSourceFactory("player", null, "localhost", object : RtAuthDelegate {
            override fun getAuthToken() = "Token t1"
        }).createDataSource()
        // The same path on two hosts with one source: only the first request may carry the token,
        // so a header added for the API host must not stay on the source.
        for (host in listOf("localhost", "127.0.0.1")) {
            source.open(DataSpec(Uri.parse("http://$host:8089/video_api/hls/clip.m3u8")))
            source.close()
        }
        // getHeader returns null when no Authorization header was sent.
        assertEquals(listOf("Token t1", null), requests("/video_api/hls/clip.m3u8").map { it.getHeader("Authorization") })
    }

    @Test
    fun aQuickSecondTapOnTheRightEdgeSkipsForwardAndALateOneDoesNot() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val skips = mutableListOf<Boolean>()
        // Built on its own with an empty attribute set, so only its own touch handling is tested.
        val skipView = SkipView(activity, Robolectric.buildAttributeSet().build())
        skipView.clickListener = object : SkipViewListener {
            override fun onSkipClick(isSkipped: Boolean) { skips += isSkipped }
            override fun onEmptySpaceClick() = Unit
            override fun onSkipAnimationFinished() = Unit
        }
        val root = FrameLayout(activity).apply { addView(skipView) }
        // Laid out at 1000 by 500, so a tap at x 900, y 250 falls near the right edge, on the
        // forward side.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1000, 500)
        // Each tap is a down and an up at the same point, both with event time 0.
        fun tap() = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 900f, 250f, 0))
        }

        // A second tap long after the first is a first tap again; one at once skips forward.
        tap()
        // The pause and the looper idle separate the first two taps, so the second counts as a
        // first tap again, as the next assert shows.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        tap()
        assertEquals(emptyList<Boolean>(), skips)
        tap()
        // The third tap follows the second at once and is reported as a forward skip, true.
        assertEquals(listOf(true), skips)
    }

    @Test
    fun aTwoFingerSpreadOnThePlayerStillAsksForFullscreen() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = RtPlayerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var asked = 0
        // Counts calls, so a pinch reported twice would fail the final check.
        fragment.fullscreenClickListener = object : IFullscreenClickListener { override fun onFullscreenClick() { asked++ } }
        val root = fragment.requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1000, 500)
        fun touch(action: Int, vararg xy: Float) {
            // Pointer ids run 0 to n-1 and each pointer takes two numbers, x then y, from the flat
            // list.
            val ids = Array(xy.size / 2) { MotionEvent.PointerProperties().apply { id = it } }
            val coords = Array(xy.size / 2) { MotionEvent.PointerCoords().apply { x = xy[it * 2]; y = xy[it * 2 + 1] } }
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ids.size, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }

        // The skip view on top takes the touch; the pinch still reaches the view beneath it.
        touch(MotionEvent.ACTION_DOWN, 150f, 200f)
        // The second finger goes down as pointer index 1, encoded in the action's index bits.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150f, 200f, 170f, 220f)
        // Each step moves both fingers apart; after ten steps they go from 150,200 and 170,220 to
        // 50,50 and 270,370, so the gap grows from 20 by 20 to 220 by 320.
        for (d in 1..10) touch(MotionEvent.ACTION_MOVE, 150f - 10 * d, 200f - 15 * d, 170f + 10 * d, 220f + 15 * d)
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f, 50f, 270f, 370f)
        touch(MotionEvent.ACTION_UP, 50f, 50f)
        // Runs posted work on the main looper before counting; exactly one fullscreen request is
        // expected.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, asked)
    }

    @Test
    fun aQualityPickerShownOnThePlayerClosesWhenItIsCancelled() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = RtPlayerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The view state is pointed at the fragment, through which it shows its dialogs.
        val state = RtPlayerViewState().apply { view = fragment }
        // Empty quality, speed and subtitle lists are enough to open the picker.
        state.showPlayerPicker(RtQualitiesInfo(emptyList(), 0), RtSpeedInfo(emptyList(), 0), RtSubsInfo(emptyList(), ""), "clip")
        // Takes the dialog just shown from Robolectric's record, before it is cancelled.
        val picker = ShadowDialog.getLatestDialog()
        state.cancelQualityDialog()
        assertFalse(picker.isShowing)
    }

    @Test
    fun theVideoLayoutKeepsOneSubtitleViewWhenItsPlayerIsSetAgain() {
        val app = RuntimeEnvironment.getApplication()
        val layout = AspectRatioSurfaceLayout(app)
        val player = ExoPlayer.Builder(app).build()
        layout.setToExoplayer(player, false)
        // Setting the same player a second time must not add a second SubtitleView.
        layout.setToExoplayer(player, false)
        assertEquals(1, (0 until layout.childCount).count { layout.getChildAt(it) is SubtitleView })
        // Released so the ExoPlayer's resources don't outlive the test.
        player.release()
    }
}
