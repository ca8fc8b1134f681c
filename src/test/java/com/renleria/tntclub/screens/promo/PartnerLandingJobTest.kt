/*
 * Drives the partner landing and the screens it opens under Robolectric. openMenuScreen opens the
 * landing in the main screen. open finds a row by its text, climbs to the list row and clicks it,
 * and started builds whatever activity that click recorded. The music test follows a play tap to
 * the stream service, builds the service and reads its private player through reflection to see it
 * play the song file from the stub server. The other tests check that a destroyed music screen
 * ignores later player events and that a question asked from the chat reaches
 * PromoRoutes.questions.
 */
package com.renleria.tntclub.screens.promo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renleria.tntclub.screens.megafon.activities.MegafonAskActivity
import com.renleria.tntclub.screens.megafon.activities.MegafonChatActivity
import stubserver.parts.PromoRoutes
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.renleria.thtclub.R
import com.renleria.tntclub.featureexoplayer.ExoMediaPlayer
import com.renleria.tntclub.screens.megafon.MegafonMusicFragment
import com.renleria.tntclub.screens.megafon.Subscriptions
import com.renleria.tntclub.screens.megafon.models.PostMusicItem
import com.renleria.tntclub.screens.megafon.activities.MegafonMusicActivity
import com.renleria.tntclub.screens.megafon.activities.MegafonVideoActivity
import com.renleria.tntclub.screens.megafon.service.MegafonMusicStreamService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testing.all
import testing.awaitMain
import testing.awaitMainAdvancing
import testing.openMenuScreen
import testing.standInServer

/** The partner landing as the menu opens it: its sections, the music stream, the videos, and questions to its heroes. */
@RunWith(RobolectricTestRunner::class)
class PartnerLandingJobTest {

    /**
     * Returns the first TextView under the decor view whose text matches exactly, or null.
     */
    private fun Activity.text(text: String): TextView? =
        window.decorView.all<TextView>().firstOrNull { it.text.toString() == text }

    /** Clicks the landing's row that shows [title] and starts the screen it opened. */
    private fun open(landing: Activity, title: String): Activity {
        awaitMain { landing.text(title) != null }
        // The climb goes up the parents until the next parent is the RecyclerView, so the click
        // lands on the whole row rather than on the text view.
        var row: View = landing.text(title)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        return started(landing)
    }

    /** Lays the screen's lists out tall enough for every row. */
    private fun Activity.tall() = apply {
        // A height of 20000 makes each list bind rows that would lie below a normal screen, so
        // findViewById can reach them.
        window.decorView.all<RecyclerView>().forEach { it.measure(0, 0); it.layout(0, 0, 1080, 20000) }
    }

    private fun started(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        // The class comes from the recorded intent's component, so this builds whichever activity
        // was started. An intent without a component fails on the !!.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun landingOpensTheMusicStreamAndTheVideos() {
        standInServer()
        val landing = openMenuScreen("MegafonLandingFragment").get()

        val music = open(landing, "Listen")
        assertEquals(MegafonMusicActivity::class.java, music.javaClass)
        awaitMain { music.text("First song") != null }
        var row: View = music.text("First song")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.ivPlay).performClick()
        // nextStartedService gives null once the queue is empty, which ends the sequence. first
        // then picks the stream service's intent, or throws if it was never started.
        val services = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        val stream = services.first { it.component?.className == MegafonMusicStreamService::class.java.name }
        // The tapped song is the first row, so index 0 is expected. The default of -1 makes a
        // missing extra fail.
        assertEquals(0, stream.getIntExtra("current_item_index", -1))
        // The service plays the song's file: its player knows the file's length (30 s of silence).
        val service = Robolectric.buildService(MegafonMusicStreamService::class.java, stream).create().startCommand(0, 1)
        // mediaPlayer is private, so reflection reads it from the built service.
        val player = MegafonMusicStreamService::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(service.get()) as ExoMediaPlayer
        // The wait requires both playback and a duration over 20000 ms, which the 30-second file
        // gives.
        awaitMainAdvancing { player.isPlaying && player.duration > 20_000 }
        // The stub server's list of received requests proves the file was fetched from it.
        assertTrue(StubServer.router.received.any { it.requestUrl?.encodedPath == "/promos/audio/song1.mp3" })
        service.destroy()

        val video = open(landing, "Watch")
        assertEquals(MegafonVideoActivity::class.java, video.javaClass)
        awaitMain { video.text("Reality one") != null }
    }

    @Test
    fun aClosedMusicScreenNoLongerFollowsThePlayer() {
        standInServer()
        val music = Robolectric.buildActivity(MegafonMusicActivity::class.java).setup()
        awaitMain { music.get().text("First song") != null }
        // The song is read from the presenter's posts, so it is the same object the screen's list
        // holds.
        val fragment = music.get().supportFragmentManager.fragments.first { it is MegafonMusicFragment } as MegafonMusicFragment
        val song = fragment.megafonPresenter.posts.first() as PostMusicItem
        // The screen is destroyed first, and then a playing copy is sent. If the screen still
        // followed the player, the song in its list would end up marked as playing.
        music.destroy()
        Subscriptions.PLAYER_BEHAVIOR.onNext(song.copy(isPlaying = true))
        assertFalse(song.isPlaying)
    }

    @Test
    fun aSignedInUserAsksAHeroFromTheChat() {
        testing.signedIn("partner-token")
        val landing = openMenuScreen("MegafonLandingFragment").get()

        val chat = open(landing, "Talk")
        assertEquals(MegafonChatActivity::class.java, chat.javaClass)
        // The ask button sits inside the chat's list, so the lists are laid out tall on each check
        // until it is bound.
        awaitMain { chat.tall().findViewById<View>(R.id.btnAsk) != null }
        chat.findViewById<View>(R.id.btnAsk).performClick()
        val ask = started(chat) as AppCompatActivity
        assertEquals(MegafonAskActivity::class.java, ask.javaClass)
        awaitMain { ask.text("Maria") != null }
        var row: View = ask.text("Maria")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        awaitMain { ask.findViewById<EditText>(R.id.vInput) != null }
        ask.findViewById<EditText>(R.id.vInput).setText("Why music?")
        shadowOf(ask).clickMenuItem(R.id.ask_action)

        // The success dialog is a fragment tagged MegafonSuccessDialog in a child manager of one
        // of the activity's fragments, so the children of every fragment are searched.
        awaitMain { ask.supportFragmentManager.fragments.any { f -> f.childFragmentManager.findFragmentByTag("MegafonSuccessDialog") != null } }
        // The stub server must hold exactly one question: the typed text, sent to hero2 after
        // Maria's row was picked.
        assertEquals(listOf("hero2" to "Why music?"), PromoRoutes.questions)
    }
}
