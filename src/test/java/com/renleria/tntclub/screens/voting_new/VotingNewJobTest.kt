/*
 * Drives the new voting screen under Robolectric and checks what a vote does. open() reaches the
 * screen through the menu and waits for the options list to fill. optionButton finds an option row
 * by its title text and returns that row's button, and voteConfirmed taps the button and accepts
 * the confirmation dialog. The tests check the stub server's recorded votes, the button's counted
 * state, the vote ids kept on the device for a voting that takes several votes, the log-in and
 * no-connection alerts, and the adapter's item order when the banner sits on top. One test stops
 * the stub server, so restartServer starts it again after every test.
 */
package com.renleria.tntclub.screens.voting_new

import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.renleria.repository.voting.voting.VotingPersistWorker
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.voting.models.VotingResponse
import com.renleria.tntclub.ui.ErrorAlert
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.parts.FeedRoutes
import testing.awaitMain
import testing.openMenuScreen
import testing.rowAt
import testing.signedIn
import testing.standInServer

/** New voting (the config's VotingFragmentKt item): the options, and a confirmed vote. */
@RunWith(RobolectricTestRunner::class)
class VotingNewJobTest {

    /**
     * Returns only once the adapter reports at least one item, so callers can look rows up by
     * position; a missing adapter counts as zero items.
     */
    private fun open(): RecyclerView {
        val list = openMenuScreen("VotingFragmentKt").get().findViewById<RecyclerView>(R.id.rvVotingKt)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /**
     * Maps every adapter position to its row through rowAt and keeps the first row whose title
     * TextView matches. A row without that view compares as null and is skipped, and if no row
     * matches, first throws NoSuchElementException.
     */
    private fun optionButton(list: RecyclerView, title: String): Button = (0 until list.adapter!!.itemCount).map { list.rowAt(it) }
        .first { it.findViewById<TextView>(R.id.tvVhOptionTitle)?.text == title }.findViewById(R.id.btnVhOptionButtonLayout)

    /**
     * Counts on the confirmation being the latest dialog after the tap, and returns it so a caller
     * can tell a newer dialog apart by identity.
     */
    private fun voteConfirmed(list: RecyclerView): AlertDialog {
        optionButton(list, "Dmitry").performClick()
        val sure = ShadowDialog.getLatestDialog() as AlertDialog
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return sure
    }

    @Test
    fun `a confirmed vote is counted and marked, and a voting that takes many keeps every vote`() {
        signedIn(USER)
        val list = open()
        voteConfirmed(list)
        // The stub route keys votes by voting id and then by user, so this waits until voting 5201
        // holds exactly this user's one option id.
        awaitMain { FeedRoutes.votingVotes[5201L]?.get(USER) == listOf(52011L) }
        // The button turns disabled only after the vote goes through, hence the wait before its
        // text is read.
        awaitMain { !optionButton(list, "Dmitry").isEnabled }
        assertEquals("Your vote counted", optionButton(list, "Dmitry").text)

        // A second option of the same voting; because this voting takes several votes, the kept
        // list grows instead of being replaced.
        optionButton(list, "Elena").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The worker from the app scope keeps vote ids per feed key and voting id; the expected
        // list follows the order in which the votes were cast.
        val kept = TntApp.getAppScope().getInstance(VotingPersistWorker::class.java)
        awaitMain { kept.getVoteIds("feed_voting_new", 5201).toList() == listOf(52011L, 52012L) }
    }

    @Test
    fun `a vote asks to log in without a token, and shows the connection error without a connection`() {
        // No signedIn call here, so there is no token and the tap is expected to end in an
        // ErrorAlert instead of a confirmation.
        standInServer()
        val list = open()
        optionButton(list, "Dmitry").performClick()
        awaitMain { ShadowDialog.getLatestDialog() is ErrorAlert }
        ShadowDialog.getLatestDialog().dismiss()

        signedIn(USER)
        // With the server stopped, the confirmed vote cannot reach it; restartServer brings the
        // server back after the test.
        StubServer.stop()
        val sure = voteConfirmed(list)
        // An identity check that waits for any dialog newer than the confirmation, which is the
        // error dialog whose message is read next.
        awaitMain { ShadowDialog.getLatestDialog() !== sure }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_view_no_internet_message), message)
        // The failed vote leaves the button unmarked, so it still reads "Vote".
        assertEquals("Vote", optionButton(list, "Dmitry").text)
    }

    @Test
    fun `a team voting with its banner on top lists the banner after the first team`() {
        // A team voting with one option and its banner set to top, parsed the same way as a server
        // response.
        val json = """{"voting":{"id":1,"status":"VOTE","options":[{"id":11,"title":"A"}],"configData":{"androidConfigData":{"votingFinalTitle":"eonpesni","isTeamVoting":true}}},"banner":{"position":"top"}}"""
        // The callbacks do nothing, because only the item order is checked here.
        val adapter = VotingAdapterKt({}, {}, {}, {}, { _, _ -> }, AdapterOptionsParameters.FULL)
        adapter.setVotingResponse(Gson().fromJson(json, VotingResponse::class.java), emptyArray())
        // Position 2 is where the test expects the banner once the first team is listed; 3 is the
        // view type the test expects there.
        assertEquals(3, adapter.getItemViewType(2))
    }

    @After
    fun restartServer() {
        // Runs after every test, including the one that stopped the server, so the next test finds
        // it running.
        StubServer.start()
    }

    private companion object {
        /**
         * One user name shared by signedIn and the vote lookups, so the stub's recorded votes can
         * be found under it.
         */
        const val USER = "voting-user"
    }
}
