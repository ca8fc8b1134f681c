/*
 * Opens the song voting through openMenuScreen and checks its rows against FeedRoutes and
 * PromoRoutes on the stub server. voteButton lays the list out and finds a row's vote button by
 * singer name through row. The tests vote through a confirmation dialog, preload a vote made with
 * a scanned code, and open a singer's page.
 */
package com.renleria.tntclub.screens.songs

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.songs.detail.SingerDetailActivity
import com.renleria.tntclub.screens.songs.voting.SongsFragment
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.parts.FeedRoutes
import stubserver.parts.PromoRoutes
import testing.all
import testing.awaitMain
import testing.openMenuScreen
import testing.screen
import testing.signedIn
import testing.standInServer

/** The song contest voting as its menu item opens it; a signed-in user votes for a song. */
@RunWith(RobolectricTestRunner::class)
class SongsJobTest {

    @Test
    fun theSongsAreShownAndAConfirmedVoteIsCounted() {
        val token = signedIn("songs-user")
        val main = openMenuScreen("SongsFragment")
        assertTrue(main.screen is SongsFragment)
        val list = main.get().findViewById<RecyclerView>(R.id.recycler_view)
        // Waiting on Igor's row ensures the list has loaded before Galina's button is used.
        awaitMain { voteButton(list, "Igor") != null }

        voteButton(list, "Galina")!!.performClick()
        // The dialog's confirm button is found by its text among all the TextViews of its window.
        ShadowDialog.getLatestDialog().window!!.decorView.all<TextView>().first { it.text == "Yes, sure" }.performClick()

        awaitMain { voteButton(list, "Galina")?.text == "Your vote counted" }
        // The stub server keeps votes by key 5301 and by token. Exactly the single value 53011
        // must be recorded for this token.
        assertEquals(listOf(53011L), FeedRoutes.votingVotes[5301L]?.get(token))
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.all<TextView>().any { it.text == "Your vote has been counted" })
    }

    @Test
    fun aSongVotedForWithAScannedCodeIsMarked() {
        val token = signedIn("songs-user")
        // A vote is stored in PromoRoutes for this token before the screen opens, as a scanned
        // code would leave it.
        PromoRoutes.votes[5301L] = ConcurrentHashMap(mapOf(token to 53012L))
        val list = openMenuScreen("SongsFragment").get().findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { voteButton(list, "Galina") != null }
        assertEquals(View.VISIBLE, row(list, "Igor")!!.findViewById<View>(R.id.songs_epica_vote).visibility)
        assertEquals(View.GONE, row(list, "Galina")!!.findViewById<View>(R.id.songs_epica_vote).visibility)
    }

    @Test
    fun aSingersNameOpensTheSingersPage() {
        standInServer()
        val main = openMenuScreen("SongsFragment").get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { voteButton(list, "Igor") != null }

        // Clicking the name view, not the whole row, is what opens the singer page.
        row(list, "Igor")!!.findViewById<View>(R.id.voting_option_name_text_view).performClick()
        val page = Robolectric.buildActivity(SingerDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        awaitMain { page.findViewById<TextView>(R.id.title_text_view)?.text == "Igor" }
    }

    private fun voteButton(list: RecyclerView, name: String): Button? {
        list.measure(0, 0)
        // A height of 4000 is tall enough for the rows searched. Rows outside it are not children,
        // so their buttons come back null.
        list.layout(0, 0, 1080, 4000)
        return row(list, name)?.findViewById(R.id.vote_button)
    }

    /**
     * Only laid-out children are scanned, and the name must match the row's text exactly.
     */
    private fun row(list: RecyclerView, name: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.voting_option_name_text_view)?.text == name }
}
