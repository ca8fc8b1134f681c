package com.renleria.tntclub.screens.voting_new

import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.voting_new.only_options_screen.OnlyOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.parts.FeedRoutes
import testing.P5Scope
import testing.awaitMain

/** Job 29, new voting: the options screen of a voting (as a voting's button opens it) and a vote. */
@RunWith(RobolectricTestRunner::class)
class VotingNewJobTest {

    @Before
    fun setUp() {
        P5Scope.install()
    }

    @Test
    fun `the options of a voting are shown and a confirmed vote is counted`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OnlyOptionsActivity::class.java)
            .putExtra("vnk", "p5_voting_new").putExtra("ank", "").putExtra("tk", "Dance battle")
        val activity = Robolectric.buildActivity(OnlyOptionsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvVotingKt)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        assertEquals("Dance battle", activity.title)

        val dmitry = optionButton(list, "Dmitry")
        assertEquals("Vote", dmitry.text)
        dmitry.performClick()
        val sure = ShadowDialog.getLatestDialog() as AlertDialog
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitMain { FeedRoutes.votingVotes[5201L]?.get(P5Scope.USER) == listOf(52011L) }
        awaitMain { !optionButton(list, "Dmitry").isEnabled }
        assertEquals("Your vote counted", optionButton(list, "Dmitry").text)
        assertFalse(ShadowDialog.getLatestDialog() === sure)
    }

    private fun optionButton(list: RecyclerView, title: String): Button {
        list.layout(0, 0, 1080, 4000)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val name = row.findViewById<android.widget.TextView>(R.id.tvVhOptionTitle) ?: continue
            if (name.text == title) return row.findViewById(R.id.btnVhOptionButtonLayout)
        }
        throw AssertionError("no option $title")
    }
}
