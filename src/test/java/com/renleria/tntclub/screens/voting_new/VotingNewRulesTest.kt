package com.renleria.tntclub.screens.voting_new

import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.voting_new.only_options_screen.OnlyOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import testing.P5Scope
import testing.awaitMain

/** The rules a vote rests on: no vote without a log-in, and a vote that cannot reach the server shows the connection error. */
@RunWith(RobolectricTestRunner::class)
class VotingNewRulesTest {

    private fun open(): RecyclerView {
        val intent = Intent(RuntimeEnvironment.getApplication(), OnlyOptionsActivity::class.java)
            .putExtra("vnk", "p5_voting_new").putExtra("ank", "").putExtra("tk", "Dance battle")
        val list = Robolectric.buildActivity(OnlyOptionsActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.rvVotingKt)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    @Test
    fun `without a token a vote asks to log in`() {
        P5Scope.install(token = null)
        optionButton(open(), "Dmitry").performClick()
        assertTrue("DialogUtils.showNoAuthDialog" in P5Scope.calls)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun `a vote without a connection shows the connection error and is not marked`() {
        P5Scope.install()
        val list = open()
        StubServer.stop()
        optionButton(list, "Dmitry").performClick()
        val sure = ShadowDialog.getLatestDialog() as AlertDialog
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitMain { ShadowDialog.getLatestDialog() !== sure }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_view_no_internet_message), message)
        assertEquals("Vote", optionButton(list, "Dmitry").text)
    }

    @After
    fun restartServer() {
        StubServer.start()
    }

    private fun optionButton(list: RecyclerView, title: String): Button {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (row.findViewById<TextView>(R.id.tvVhOptionTitle)?.text == title) return row.findViewById(R.id.btnVhOptionButtonLayout)
        }
        throw AssertionError("no option $title")
    }
}
