package com.renleria.tntclub.screens.loyalty

import android.view.View
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.loyalty.presentation.payments.PaymentsPresenter
import com.renleria.tntclub.screens.loyalty.presentation.payments.PaymentsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import testing.awaitMain
import toothpick.Toothpick

/** The rules and error paths that the loyalty screens rest on. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoyaltyRulesTest {

    @Test
    fun withoutATokenThePaymentsAskForALogInAndCallNobody() {
        LoyaltyHost.start(loggedIn = false)
        val calls = mutableListOf<String>()
        val payments = Toothpick.openScope("ApplicationScope").getInstance(PaymentsPresenter::class.java)
        payments.attachView(LoyaltyHost.double<PaymentsView>("showRequireLogin" to { calls += "login" }, "showLoading" to { calls += "loading" }))
        payments.load()
        awaitMain { calls.isNotEmpty() }
        assertEquals(listOf("login"), calls)
        assertTrue(StubServer.router.received.none { it.path!!.startsWith("/loyalty/") || it.path!!.contains("points") })
    }

    @Test
    fun anOfferThePartnerDoesNotKnowShowsTheErrorViewAndItsRetryAsksAgain() {
        LoyaltyHost.start()
        val detail = LoyaltyHost.offerDetail(999, "Нет")
        val retry = detail.findViewById<View>(R.id.error_view_retryTextView)
        awaitMain { retry.isShown }
        assertTrue(detail.findViewById<android.widget.TextView>(R.id.offerDetailName).text.isEmpty())

        retry.performClick()
        awaitMain { StubServer.router.received.count { it.path!!.startsWith("/loyalty/v1/offer_details/") } == 2 }
        awaitMain { retry.isShown }
    }
}
