package com.renleria.tntclub.featureintuition

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.parts.FeedRoutes
import testing.P5Scope
import testing.awaitMain

/**
 * Job 30, live intuition voting: the intuition screen, with the arguments the menu mapper gives it (the
 * mapper waits on the start part), votes, and the show's changes come over the websocket.
 */
@RunWith(RobolectricTestRunner::class)
class IntuitionJobTest {

    @Test
    fun `a vote is counted and a change told over the websocket is shown`() {
        P5Scope.install()
        val screen = IntuitionFragment().apply { arguments = bundleOf("key voting name" to "p5_intuition", "key analytic name" to "intuition") }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.intuitionOption)
        awaitMain { (list.adapter?.itemCount ?: 0) == 3 && row(list, "Guest 1") != null }

        row(list, "Guest 1")!!.findViewById<View>(R.id.btnYes).performClick()
        awaitMain { row(list, "Guest 1")?.findViewById<View>(R.id.layVoted)?.visibility == View.VISIBLE }
        assertEquals(listOf(54011L), FeedRoutes.votingVotes[5401L]?.get(P5Scope.USER))

        FeedRoutes.setVotingStatus("p5_intuition", "NOTHING")
        awaitMain { row(list, "Guest 2")?.findViewById<View>(R.id.tvNothingName)?.visibility == View.VISIBLE }
    }

    private fun row(list: RecyclerView, name: String): View? {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            listOf(R.id.intuitionVotingName, R.id.tvNothingName).any { row.findViewById<TextView>(it)?.text == name }
        }
    }
}
