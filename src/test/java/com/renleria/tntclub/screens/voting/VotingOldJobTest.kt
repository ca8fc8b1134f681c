/*
 * Opens the old voting screen from the menu and votes for Anna as a signed-in user. It then checks
 * the vote recorded in FeedRoutes and the closing dialog. voteButton lays the list out before
 * searching its children by name, so rows appear only once the server's options are bound.
 */
package com.renleria.tntclub.screens.voting

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.parts.FeedRoutes
import testing.all
import testing.awaitMain
import testing.openMenuScreen
import testing.screen
import testing.signedIn

/** Old voting: the voting screen as its menu item opens it; a signed-in user votes. */
@RunWith(RobolectricTestRunner::class)
class VotingOldJobTest {

    @Test
    fun theOptionsAreShownAndAConfirmedVoteIsCounted() {
        val token = signedIn("voting-user")
        val main = openMenuScreen("VotingFragment")
        assertTrue(main.screen is VotingFragment)
        val list = main.get().findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { voteButton(list, "Boris") != null }

        voteButton(list, "Anna")!!.performClick()
        // The confirm button is found by its text among the dialog's views.
        ShadowDialog.getLatestDialog().window!!.decorView.all<TextView>().first { it.text == "Yes" }.performClick()

        awaitMain { voteButton(list, "Anna")?.text == "Your vote counted" }
        // Exactly the single value 51011 must be stored for this token under key 5101.
        assertEquals(listOf(51011L), FeedRoutes.votingVotes[5101L]?.get(token))
        val end = ShadowDialog.getLatestDialog().window!!.decorView
        // The final dialog's decor view is laid out on each check, so its text can be found once
        // it is set.
        awaitMain { end.measure(0, 0); end.layout(0, 0, 1080, 1920); end.all<TextView>().any { it.text == "Your vote has been counted" } }
    }

    private fun voteButton(list: RecyclerView, name: String): Button? {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.voting_name_text_view)?.text == name }
            ?.findViewById(R.id.vote_member_vote_button)
    }
}
