/*
 * Opens the contest and premier screens through openMenuScreen against the stub server. It changes
 * PromoRoutes directly to set up and check state: cards are added, moderated and judged there, and
 * premier emails are kept under the user's token. signedInWithMyApprovedCard runs before a screen
 * opens, so the card exists when the screen loads. The tests use awaitMain to wait for what the
 * screens draw or for a change in the stub's state.
 */
package com.renleria.tntclub.screens.promo

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.live_cagozel.views.main.CagozelMainFragment
import com.renleria.tntclub.screens.live_tntpremier.view.SubmitButtonOnClickResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.parts.PromoRoutes
import testing.all
import testing.awaitMain
import testing.openMenuScreen
import testing.screen
import testing.signedIn

/** The photo-card contest and premier landing as the menu opens it in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PromoScreensJobTest {

    @Test
    fun contestMainTellsOfTheModeratedCardAndWinnersShowTheWinningCard() {
        signedInWithMyApprovedCard()
        val main = openMenuScreen("CagozelMainFragment")
        assertTrue(main.screen is CagozelMainFragment)
        // The main fragment tells of the card in a dialog tagged CagozelDialog. The wait ends once
        // that dialog is added.
        awaitMain { main.get().supportFragmentManager.findFragmentByTag("CagozelDialog") != null }

        // A second card, owned by another user, is added already approved, shared, a candidate and
        // a winner, so the winners list has one to show.
        PromoRoutes.cards += PromoRoutes.Card("card2", 2, "other", "img2", "Winner Bob", null, null, 2L)
            .apply { status = "APPROVED"; shared = true; candidate = true; winner = true }
        val winners = openMenuScreen("CagozelWinnersFragment")
        val list = winners.get().findViewById<RecyclerView>(R.id.rvCagozelWinners)
        awaitMain { list.all<TextView>().any { "Winner Bob" in it.text } }
    }

    @Test
    fun anApprovedCardOfMineIsSharedThenSentToTheContestWhereTheJuryCanChooseIt() {
        signedInWithMyApprovedCard()
        val approved = openMenuScreen("CagozelApprovedFragment")
        val list = approved.get().findViewById<RecyclerView>(R.id.rvCagozelApproved)
        // Each check lays the list out 20000 tall, so the card's row is bound before its text is
        // searched.
        awaitMain {
            list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            list.all<TextView>().any { it.text.toString() == "my card" }
        }
        val button = list.findViewById<Button>(R.id.btnCagozelCardHeaderApproved)
        // Before the card is shared, its header button is not clickable.
        assertFalse(button.isClickable)

        // Sharing through the VK container must mark the card shared on the stub server. The wait
        // needs both that and the button becoming clickable.
        list.findViewById<View>(R.id.llVkShareContainer).performClick()
        awaitMain {
            list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            PromoRoutes.cards.single().shared && list.findViewById<Button>(R.id.btnCagozelCardHeaderApproved)?.isClickable == true
        }
        list.findViewById<Button>(R.id.btnCagozelCardHeaderApproved).performClick()

        // The click sends the card to the contest, and the stub server then marks it as a
        // candidate.
        awaitMain { PromoRoutes.cards.single().candidate }
        // chooseWinner acts as the jury on the stub server and must turn the candidate into a
        // winner.
        PromoRoutes.chooseWinner("card1")
        assertTrue(PromoRoutes.cards.single().winner)
    }

    @Test
    fun premierLandingKeepsTheEmailOfASignedInUser() {
        signedIn(TOKEN)
        val premier = openMenuScreen("LiveTntPremierFragment")
        val list = premier.get().findViewById<RecyclerView>(R.id.rvTntpremierFrgItems)
        awaitMain {
            list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            list.findViewById<Button>(R.id.btnTntpremierSubmitButton) != null
        }
        list.findViewById<EditText>(R.id.etTntpremierFrgJoin).setText("fan@example.com")
        list.findViewById<Button>(R.id.btnTntpremierSubmitButton).performClick()

        awaitMain { PromoRoutes.premierEmails[TOKEN] != null }
        assertEquals("fan@example.com", PromoRoutes.premierEmails[TOKEN])
        // Started activities are drained until the result activity appears, because other starts
        // may come before it.
        awaitMain { generateSequence { shadowOf(premier.get()).nextStartedActivity }.any { it.component?.className == SubmitButtonOnClickResultActivity::class.java.name } }
    }

    /** A signed-in user whose card "card1" ("my card") the moderators approved. */
    private fun signedInWithMyApprovedCard() {
        signedIn(TOKEN)
        // TOKEN as the owner ties the card to the signed-in user. moderate then approves it right
        // away.
        PromoRoutes.cards += PromoRoutes.Card("card1", 1, TOKEN, "img1", "Ann", null, "my card", 1L)
        PromoRoutes.moderate("card1", approve = true)
    }

    private companion object {
        const val TOKEN = "promo-token"
    }
}
