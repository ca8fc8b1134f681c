package com.renleria.tntclub.screens.passmedialogin

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import com.renleria.thtclub.R
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.authorization.AuthorizationNavigator
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaAuthActivity
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaSubscribingFragment
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaWebViewActivity
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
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

/** Job 18: the SSO web log-in (GID, as the config chooses) and the mailing subscription of a new account. */
@RunWith(RobolectricTestRunner::class)
class SsoLogInJobTest {

    @Before
    fun start() = AccountHost.start()

    private fun registration() = AccountHost.instance(RegistrationRepository::class.java)

    /** Opens the log-in as the app does, taps the GID button and gives back the web log-in activity. */
    private fun openWebLogIn(): PassMediaWebViewActivity {
        AuthorizationNavigator.openAuthorization(AccountHost.app)
        val auth = Robolectric.buildActivity(PassMediaAuthActivity::class.java, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        AccountHost.idle()
        auth.findViewById<View>(R.id.btnGidEnter).performClick()
        val web = shadowOf(auth).nextStartedActivityForResult
        assertEquals(133, web.requestCode)
        return Robolectric.buildActivity(PassMediaWebViewActivity::class.java, web.intent).setup().get()
    }

    /** The user signs in on the SSO page that the web view shows; the page leads the view to [return]. */
    private fun signInOnThePage(web: PassMediaWebViewActivity, login: String): String {
        val webView = web.findViewById<WebView>(R.id.wvPassMedia)
        awaitMain { shadowOf(webView).lastLoadedUrl != null }
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, page.startsWith(StubServer.baseUrl() + "sso/login?state="))
        val location = AccountHost.redirectOf(Request.Builder().url(page)
            .post(FormBody.Builder().add("login", login).add("password", "secret").build()).build())
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, location))
        return location
    }

    @Test
    fun aNewAccountSignsInThroughTheSsoPageAndSubscribes() {
        val web = openWebLogIn()
        signInOnThePage(web, "anna@example.com")

        awaitMain { web.supportFragmentManager.findFragmentById(R.id.pmWebViewContainer) is PassMediaSubscribingFragment }
        AccountHost.idle()
        val subscribing = web.supportFragmentManager.findFragmentById(R.id.pmWebViewContainer)!!.requireView()
        assertNull("not signed in before the rules are accepted", registration().token)
        subscribing.findViewById<CheckBox>(R.id.cbPassmediaSubscribingNewsCheck).isChecked = true
        subscribing.findViewById<CheckBox>(R.id.cbPassmediaSubscribingCheck).isChecked = true
        subscribing.findViewById<View>(R.id.btnPassmediaSubscribing).performClick()

        awaitMain { web.isFinishing }
        assertEquals(web.getString(R.string.passmedia_login_success), ShadowToast.getTextOfLatestToast())
        val user = AccountRoutes.users.values.single()
        assertTrue(user.subscribed && user.mailing)
        awaitMain { registration().token != null }
        assertEquals(user.id, AccountRoutes.sessions[registration().token])
        assertTrue(registration().isLastAuthGid)
    }
}
