package fm.finch.thtclub

import android.os.Looper
import android.view.View
import android.widget.TextView
import fm.finch.fragments.TabFragment
import fm.finch.model.Screen
import fm.finch.model.streams.RadioHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import com.renleria.thtclub.R
import stubserver.StubServer
import testing.awaitMain
import java.time.Duration

/**
 * Job 49: the legacy fm.finch screens have no place in the app; their own host entry (the App
 * class they cast to, the splash screen declared in the manifest) runs them against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = App::class)
class LegacyScreensTest {

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
        // The process-wide Screen that an earlier test set up (LegacyRulesTest) is forgotten, as a new process would.
        ReflectionHelpers.setStaticField(Screen::class.java, "instance", null)
        Screen.mResult = null
    }

    @Test
    fun splashLoadsTheConfigThenTheMainScreenPlaysTheRadioWidget() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        awaitMain(20_000) { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity
        // The splash leaves for the main screen (and stops listening for the second screen).
        splash.pause().stop()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(Screen.getInstance(null).isReady)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals("Лента", main.findViewById<TextView>(R.id.textFeed).text.toString())
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is TabFragment)

        val stream = "http://localhost:8089/radio/202/high.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), ShadowMediaPlayer.MediaInfo(1000, 0))
        main.findViewById<View>(R.id.playButton).performClick()
        awaitMain { RadioHelper.getInstance().isPlaying }

        val asked = StubServer.router.received.first { it.path!!.startsWith("/api/getstationstream.php") }
        assertEquals("202", asked.requestUrl!!.queryParameter("station_id"))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.radio_widget).visibility)
    }
}
