package com.renleria.tntclub.featureintuition

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.parts.FeedRoutes
import testing.awaitMain
import testing.openMenuScreen
import testing.rowAt
import testing.signedIn

/** Live intuition voting (the config's IntuitionFragment item): a vote, and the show's changes over the websocket. */
@RunWith(RobolectricTestRunner::class)
class IntuitionJobTest {

    @Test
    fun `a vote is counted and a change told over the websocket is shown`() {
        signedIn(USER)
        val list = openMenuScreen("IntuitionFragment").get().findViewById<RecyclerView>(R.id.intuitionOption)
        awaitMain { (list.adapter?.itemCount ?: 0) == 3 && row(list, "Guest 1") != null }

        row(list, "Guest 1")!!.findViewById<View>(R.id.btnYes).performClick()
        awaitMain { row(list, "Guest 1")?.findViewById<View>(R.id.layVoted)?.visibility == View.VISIBLE }
        assertEquals(listOf(54011L), FeedRoutes.votingVotes[5401L]?.get(USER))

        FeedRoutes.setVotingStatus("feed_intuition", "NOTHING")
        awaitMain { row(list, "Guest 2")?.findViewById<View>(R.id.tvNothingName)?.visibility == View.VISIBLE }
        // a row of a voting that is not running offers no Yes/No and shows its name once, as the nothing name
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.layBtns, R.id.intuitionVotingName).map { row(list, "Guest 2")!!.findViewById<View>(it).visibility })
    }

    private fun row(list: RecyclerView, name: String): View? = (0 until list.adapter!!.itemCount).map { list.rowAt(it) }.firstOrNull { row ->
        listOf(R.id.intuitionVotingName, R.id.tvNothingName).any { row.findViewById<TextView>(it)?.text == name }
    }

    private companion object {
        const val USER = "intuition-user"
    }
}
