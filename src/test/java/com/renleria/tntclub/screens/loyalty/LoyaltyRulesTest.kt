/*
 * Checks two loyalty error paths. Without a token, the payments screen must show its login view
 * and send no loyalty or points request. For an offer id the partner does not know, the detail
 * must stay empty and show the error view. Its retry must then send a second offer_details request
 * and show the error again.
 */
package com.renleria.tntclub.screens.loyalty

import android.view.View
import android.widget.TextView
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailActivity
import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import testing.awaitMain
import testing.openMenuScreen
import testing.signedIn
import testing.standInServer

/** The rules and error paths that the loyalty screens rest on. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyRulesTest {

    @Test
    fun withoutATokenThePaymentsAskForALogInAndCallNobody() {
        // No signedIn call here, so the screen runs without a token.
        standInServer()
        val payments = openMenuScreen("PaymentsFragment").get()
        val login = payments.findViewById<View>(R.id.requireLoginView)
        awaitMain { login.visibility == View.VISIBLE }
        // path!! expects every recorded request to have a path.
        assertTrue(StubServer.router.received.none { it.path!!.startsWith("/loyalty/") || it.path!!.contains("points") })
    }

    @Test
    fun anOfferThePartnerDoesNotKnowShowsTheErrorViewAndItsRetryAsksAgain() {
        signedIn()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), OfferDetailActivity::class.java)
                .putExtra(OfferDetailFragment.ITEM_ID, 999).putExtra(OfferDetailFragment.ITEM_NAME, "Нет")
                .putExtra(OfferDetailFragment.ITEM_URL, "http://localhost:8089/loyalty/go/999")
        val detail = Robolectric.buildActivity(OfferDetailActivity::class.java, intent).setup().get()
        val retry = detail.findViewById<View>(R.id.error_view_retryTextView)
        awaitMain { retry.isShown }
        // The offer's name stays empty because no detail arrived.
        assertTrue(detail.findViewById<TextView>(R.id.offerDetailName).text.isEmpty())

        retry.performClick()
        // Exactly two offer_details requests: the first load plus the retry.
        awaitMain { StubServer.router.received.count { it.path!!.startsWith("/loyalty/v1/offer_details/") } == 2 }
        awaitMain { retry.isShown }
    }
}
