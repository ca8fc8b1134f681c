package com.renleria.tntclub.featureprofile.logout

import android.webkit.WebView
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.screens.promo_voting.repository.PromoVotingPersistWorker
import io.paperdb.Paper
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.parts.AccountRoutes
import testing.awaitMain
import testing.openProfile
import testing.redirectOf
import testing.registration
import testing.signedIn

/**
 * Log-out of a GID account from the profile's menu, through the SSO log-out page that the
 * app opens for the device; and when the server knows no SSO session of the device, the screen closes and no session is ended.
 */
@RunWith(RobolectricTestRunner::class)
class GidLogOutJobTest {

    /** The profile's "exit" of a user whose last log-in was GID's: the log-out screen it opens. */
    private fun openLogOut(): GidLogOutActivity {
        val main = openProfile()
        shadowOf(main).clickMenuItem(R.id.action_exit)
        return Robolectric.buildActivity(GidLogOutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun theSsoLogOutPageEndsTheSessionAndTheAppForgetsTheUser() {
        val token = signedIn(sso = true)
        TntApp.getAppScope().getInstance(PromoVotingPersistWorker::class.java).setVoteId(1, "ended", 7, 60_000)
        val webView = openLogOut().findViewById<WebView>(R.id.wvLogOut)
        awaitMain { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(registration().dSession, shadowOf(webView).lastAdditionalHttpHeaders["d-session"])

        val back = redirectOf(Request.Builder().url(shadowOf(webView).lastLoadedUrl).build())
        assertEquals("tntclub://gid/logout", back)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, back))
        assertNull(registration().token)
        assertNull(AccountRoutes.sessions[token])
        // the kept promo votes go too, also those of a voting that the config no longer names
        assertFalse(Paper.book("PromoVoting").contains("PromoVoting_ended_id_7"))
    }

    @Test
    fun withoutTheDevicesSsoSessionTheScreenClosesAndNoSessionEnds() {
        val token = signedIn(sso = true)
        AccountRoutes.deviceTokens.clear()
        val activity = openLogOut()

        awaitMain { activity.isFinishing }
        assertNull(shadowOf(activity.findViewById<WebView>(R.id.wvLogOut)).lastLoadedUrl)
        assertEquals(1, AccountRoutes.sessions[token])
        assertEquals(token, registration().token)
    }
}
