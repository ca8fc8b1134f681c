/*
 * Runs the legacy screens the way their own host would. App is the application, the splash screen
 * loads the config from the stub server, and the main screen is built from the intent the splash
 * starts. setUp clears the static Screen instance, its mResult and the shared SecondScreenWidget,
 * so each test begins with no config loaded. The tests then check the tabs, radio playback,
 * recreation, reload, a cancelled SMS result and the second-screen listening flow. The looper is
 * paused, so posted and delayed work runs only when the test idles the looper or moves its clock.
 */
package fm.finch.thtclub

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import fm.finch.fragments.TabFragment
import fm.finch.model.Screen
import fm.finch.model.streams.RadioHelper
import fm.finch.utils.ViewerFunction
import fm.finch.widgets.SecondScreenWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import com.renleria.thtclub.R
import stubserver.StubServer
import testing.all
import testing.awaitMain
import testing.hear
import testing.pageAt
import testing.stopHearing
import java.time.Duration

/**
 * The legacy fm.finch screens have no place in the app; their own host entry (the App
 * class they cast to, the splash screen declared in the manifest) runs them against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = App::class)
class LegacyScreensTest {

    @Before
    fun setUp() {
        // Started and then reset, so a server stopped by another test runs again and holds no
        // recorded requests from earlier tests.
        StubServer.start()
        StubServer.reset()
        // The process-wide Screen and second-screen widget that an earlier test set up (LegacyRulesTest) are forgotten, as a new process would.
        ReflectionHelpers.setStaticField(Screen::class.java, "instance", null)
        // Cleared by direct assignment, while the other two fields are reached through reflection.
        Screen.mResult = null
        ReflectionHelpers.setStaticField(SecondScreenWidget::class.java, "shared", null)
    }

    /** The splash as the host starts it: it loads the config and leaves for the main screen, started here. */
    private fun openMain(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup()
        // Moves the main looper's clock forward two seconds, so splash work delayed by up to that
        // much runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Peeking leaves the intent queued for nextStartedActivity to take; the wait is allowed
        // 20_000 because the config comes over the network.
        awaitMain(20_000) { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity
        // The splash leaves for the main screen (and stops listening for the second screen).
        splash.pause().stop()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The main screen is built from the same intent the splash started, extras included.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /**
     * Searches every WebView under the window's decor view for one whose last loaded URL equals
     * url exactly.
     */
    private fun Activity.loaded(url: String) = window.decorView.all<WebView>().any { shadowOf(it).lastLoadedUrl == url }

    @Test
    fun splashLoadsTheConfigThenTheMainScreenPlaysTheRadioWidget() {
        val main = openMain().get()
        assertTrue(Screen.getInstance(null).isReady)

        assertEquals("Лента", main.findViewById<TextView>(R.id.textFeed).text.toString())
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is TabFragment)

        // The stream address for station 202 from the config. Registering media info for it lets
        // ShadowMediaPlayer prepare it, with a duration of 1000 ms and no preparation delay.
        val stream = "http://localhost:8089/radio/202/high.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), ShadowMediaPlayer.MediaInfo(1000, 0))
        main.findViewById<View>(R.id.playButton).performClick()
        awaitMain { RadioHelper.getInstance().isPlaying }

        // The station id reaches the server as the station_id query parameter of
        // getstationstream.php.
        val asked = StubServer.router.received.first { it.path!!.startsWith("/api/getstationstream.php") }
        assertEquals("202", asked.requestUrl!!.queryParameter("station_id"))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.radio_widget).visibility)
    }

    @Test
    fun theTabsShowTheirPagesFromTheLegacyServer() {
        val main = openMain().get()
        val news = "http://localhost:8089/legacy/page/news"
        // The first tab's page loads by itself, while the vote tab's page loads only after its tab
        // is clicked.
        awaitMain { main.loaded(news) }
        main.findViewById<View>(R.id.vote_tab).performClick()
        val vote = "http://localhost:8089/legacy/page/vote"
        awaitMain { main.loaded(vote) }
        // The text checks tie each loaded URL to the page that pageAt gives for it.
        assertTrue("Новости" in pageAt(news))
        assertTrue("Голосования" in pageAt(vote))
    }

    @Test
    fun theMainScreenRecreatedShowsItsTabAgain() {
        // recreate rebuilds the activity, and idling lets the restored fragment transaction run
        // before the check.
        val main = openMain().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.get().supportFragmentManager.findFragmentById(R.id.container) is TabFragment)
    }

    @Test
    fun aMapReloadOnATabWithOnePageReloadsThatPage() {
        val main = openMain().get()
        // Reloading a tab that has a single page leaves the pager on page 0.
        main.reload(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, (main.supportFragmentManager.findFragmentById(R.id.container) as TabFragment).view!!.findViewById<fm.finch.widgets.ObservableViewPager>(R.id.viewpager).currentItem)
    }

    @Test
    fun aCancelledSmsScreenLeavesTheMainScreenOpen() {
        val main = openMain().get()
        // A PENDING_SMS result that is RESULT_CANCELED and carries no data must not finish the
        // activity.
        main.onActivityResult(ViewerFunction.PENDING_SMS, Activity.RESULT_CANCELED, null)
        assertTrue(!main.isFinishing)
    }

    @Test
    fun aSoundHeardThroughTheWidgetOpensItsSecondScreenPage() {
        // Called before the main screen opens, so the sound is in place when listening starts.
        hear(0x40)
        val main = openMain()
        var page: ActivityController<PopupActivity>? = null
        try {
            main.get().findViewById<View>(R.id.ssStartListen).performClick()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var popup: Intent? = null
            awaitMain(20_000) {
                // Takes started intents until a PopupActivity intent turns up. Because
                // nextStartedActivity removes each intent it returns, popup ?: keeps a found
                // intent across polls.
                popup = popup ?: generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == PopupActivity::class.java.name }
                popup != null
            }
            // also stores the controller in page, so finally can pause it even when a later check
            // fails.
            val shown = Robolectric.buildActivity(PopupActivity::class.java, popup).setup().also { page = it }.get()
            // The sound is 125 s into the show: the page of its point at 120 s.
            val url = "http://localhost:8089/live/secondscreen/5/120"
            awaitMain { shown.loaded(url) }
            assertTrue("Vote for the best joke" in pageAt(url))
        } finally {
            // Leaving both screens stops the listening.
            page?.pause()
            // Both screens are paused and stopHearing runs in finally, so a failed assertion does
            // not leave listening running.
            main.pause()
            stopHearing()
        }
    }
}
