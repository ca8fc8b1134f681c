package com.renleria.tntclub.screens.promo

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.live_cagozel.views.main.CagozelMainFragment
import com.renleria.tntclub.screens.live_tntpremier.LiveTntPremierFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.parts.PromoRoutes
import testing.awaitMain
import testing.openMenuScreen
import testing.screen

/** P7's promo screens as the menu opens them in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PromoScreensJobTest {

    private fun signIn() = TntApp.getAppScope().getInstance(RegistrationRepository::class.java).putToken(TOKEN)

    private fun RecyclerView.texts(): List<String> {
        val found = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView) found += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return found
    }

    @Test
    fun contestMainTellsOfTheModeratedCardAndWinnersShowTheWinningCard() {
        signIn()
        testing.standInServer()
        PromoRoutes.cards += PromoRoutes.Card("card1", 1, TOKEN, "img1", "Ann", null, "my card", 1L)
        PromoRoutes.moderate("card1", approve = true)
        val main = openMenuScreen("CagozelMainFragment")
        assertTrue(main.screen is CagozelMainFragment)
        awaitMain { main.get().supportFragmentManager.findFragmentByTag("CagozelDialog") != null }

        PromoRoutes.cards += PromoRoutes.Card("card2", 2, "other", "img2", "Winner Bob", null, null, 2L)
            .apply { status = "APPROVED"; shared = true; candidate = true; winner = true }
        val winners = openMenuScreen("CagozelWinnersFragment")
        val list = winners.get().findViewById<RecyclerView>(R.id.rvCagozelWinners)
        awaitMain { list.texts().any { "Winner Bob" in it } }
    }

    @Test
    fun premierLandingSubmitsTheEmail() {
        testing.standInServer()
        signIn()
        val premier = openMenuScreen("LiveTntPremierFragment")
        assertTrue(premier.screen is LiveTntPremierFragment)
        val list = premier.get().findViewById<RecyclerView>(R.id.rvTntpremierFrgItems)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        var submit: Button? = null
        awaitMain {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            submit = list.findViewById(R.id.btnTntpremierSubmitButton)
            submit != null
        }
        list.findViewById<EditText>(R.id.etTntpremierFrgJoin).setText("fan@example.com")
        submit!!.performClick()
        repeat(50) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        println("DEBUG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " alert=" + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() + " started=" + org.robolectric.Shadows.shadowOf(premier.get()).nextStartedActivity + " emails=" + PromoRoutes.premierEmails + " texts=" + list.texts())
        awaitMain { PromoRoutes.premierEmails[TOKEN] != null }
        assertEquals("fan@example.com", PromoRoutes.premierEmails[TOKEN])
    }

    private companion object {
        const val TOKEN = "promo-token"
    }
}
