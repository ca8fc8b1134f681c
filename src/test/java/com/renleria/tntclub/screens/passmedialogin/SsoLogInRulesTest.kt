package com.renleria.tntclub.screens.passmedialogin

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.renleria.thtclub.R
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaWebViewActivity
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.parts.AccountRoutes
import testing.AccountHost
import testing.awaitMain

/**
 * The SSO log-in's rules: an account that already accepted the rules is signed in at once, and a
 * code that the server does not take (spent, expired) signs nobody in.
 */
@RunWith(RobolectricTestRunner::class)
class SsoLogInRulesTest {

    @Before
    fun start() = AccountHost.start()

    private fun registration() = AccountHost.instance(RegistrationRepository::class.java)

    /** The web log-in as PassMediaAuthActivity starts it, with the SSO page loaded in its view. */
    private fun webLogIn(): Pair<PassMediaWebViewActivity, WebView> {
        val web = Robolectric.buildActivity(PassMediaWebViewActivity::class.java, Intent(AccountHost.app, PassMediaWebViewActivity::class.java)).setup().get()
        val view = web.findViewById<WebView>(R.id.wvPassMedia)
        awaitMain { shadowOf(view).lastLoadedUrl != null }
        return web to view
    }

    /** The user signs in as [login] on the SSO [page]: where the page leads the view. */
    private fun ssoPage(login: String, page: String = StubServer.baseUrl() + "sso/login?state=s") = AccountHost.redirectOf(Request.Builder().url(page)
        .post(FormBody.Builder().add("login", login).add("password", "secret").build()).build())

    @Test
    fun aSubscribedAccountIsSignedInWithoutTheSubscriptionScreen() {
        ssoPage("boris@example.com")
        AccountRoutes.users.values.single().subscribed = true
        val (web, view) = webLogIn()
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, ssoPage("boris@example.com", shadowOf(view).lastLoadedUrl)))

        awaitMain { web.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        assertNull(web.supportFragmentManager.findFragmentById(R.id.pmWebViewContainer))
        awaitMain { registration().token != null }
        assertEquals(AccountRoutes.users.values.single().id, AccountRoutes.sessions[registration().token])
    }

    @Test
    fun aCodeThatTheServerRefusesSignsNobodyIn() {
        val back = ssoPage("anna@example.com")
        val (web, view) = webLogIn()
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, back))
        awaitMain { web.supportFragmentManager.findFragmentById(R.id.pmWebViewContainer) != null }

        // The same code once more: the server took it already.
        val (again, againView) = webLogIn()
        ShadowToast.reset()
        assertTrue(shadowOf(againView).webViewClient.shouldOverrideUrlLoading(againView, back))
        awaitMain { ShadowToast.getLatestToast() != null }
        assertNull(again.supportFragmentManager.findFragmentById(R.id.pmWebViewContainer))
        assertFalse(again.isFinishing)
        assertNull(registration().token)
        assertNotNull(AccountRoutes.users.values.single())
    }
}
