/*
 * Checks both radios opened from the menu. Pressing play makes the app start its stream service,
 * which the test then runs itself from the recorded start intent. It polls while advancing time
 * until the server has seen the station's stream request and the service's player reports playing.
 * It then compares the notification's track text with the screen's and follows the notification's
 * content intent to a screen that shows the radio again. Each test destroys the service at its
 * end.
 */
package com.renleria.tntclub.screens.comedy_radio

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.view.View
import android.widget.TextView
import com.renleria.thtclub.R
import com.renleria.tntclub.featureexoplayer.ExoMediaPlayer
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.music_radio.MusicRadioActivity
import com.renleria.tntclub.screens.music_radio.MusicRadioStreamService
import com.renleria.tntclub.screens.music_radio.MusicRadioUiView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubserver.StubServer
import testing.all
import testing.awaitMain
import testing.awaitMainAdvancing
import testing.openMenuScreen
import testing.screen
import testing.standInServer

/**
 * The radios as the menu opens them in MainActivity: play starts the app's stream
 * service, whose player takes the stand-in station's stream (decoding is the device's) and whose
 * notification shows the playing track.
 */
@RunWith(RobolectricTestRunner::class)
class RadioJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun comedyRadioPlaysTheStationStreamWithItsNotification() {
        standInServer()
        // The radio view is found by type inside the menu screen's view; exactly one is required.
        val radio = openMenuScreen("RadioFragment").screen!!.requireView().all<ComedyRadioUiView>().single()
        val name = radio.findViewById<TextView>(R.id.radio_track_name)
        // Play is pressed only after the track name has loaded.
        awaitMain { name.text.isNotEmpty() }
        radio.findViewById<View>(R.id.pause_play_button).performClick()

        val service = runStarted(ComedyRadioStreamService::class.java)
        // Both must hold at once: the stream path was requested and the service's player is
        // playing.
        awaitMainAdvancing { tunedIn("/radio/202/high.mp3") && plays(service.get()) }
        assertEquals(name.text.toString(), notification().text(R.id.song_name))
        // Its notification leads back to the radio's tab.
        val back = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification().contentIntent).savedIntent).setup().get()
        awaitMain { back.window.decorView.all<ComedyRadioUiView>().isNotEmpty() }
        // The service is taken through its destroy step so the next test starts without it.
        service.destroy()
    }

    @Test
    fun musicRadioPlaysItsStreamWithItsNotification() {
        standInServer()
        val radio = openMenuScreen("TntMusicRadioFragment").screen!!.requireView().all<MusicRadioUiView>().single()
        val artist = radio.findViewById<TextView>(R.id.artist_name_text_view)
        awaitMain { artist.text.isNotEmpty() }
        radio.findViewById<View>(R.id.pause_play_button).performClick()

        val service = runStarted(MusicRadioStreamService::class.java)
        awaitMainAdvancing { tunedIn("/radio/music/stream.mp3") && plays(service.get()) }
        assertEquals(artist.text.toString(), notification().text(R.id.name_text_view))
        val back = Robolectric.buildActivity(MusicRadioActivity::class.java, shadowOf(notification().contentIntent).savedIntent).setup().get()
        awaitMain { back.window.decorView.all<MusicRadioUiView>().isNotEmpty() }
        service.destroy()
    }

    /** Runs the service of [type] that the app started (beside the analytics' own), as the system does. */
    private fun <T : Service> runStarted(type: Class<T>): ServiceController<T> {
        // Drains recorded service starts one at a time and stops at the first whose component is
        // the wanted class; earlier starts, such as the analytics', are consumed and skipped, and
        // first throws if none matches.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == type.name }
        // Flags 0 and start id 1 deliver the intent as the system's first start command would.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1)
    }

    /** A player asked the stand-in for the stream at [path]. */
    private fun tunedIn(path: String) = StubServer.router.received.any { it.requestUrl?.encodedPath == path }

    /** The service's player was prepared and told to play. */
    private fun plays(service: Service) =
        (service.javaClass.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(service) as ExoMediaPlayer?)?.isPlaying == true

    /**
     * single fails when there is no notification or more than one.
     */
    private fun notification(): Notification =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()

    /**
     * The notification's custom content view is inflated against the app so its text views can be
     * read by id.
     */
    private fun Notification.text(id: Int) = contentView.apply(app, null).findViewById<TextView>(id).text.toString()
}
