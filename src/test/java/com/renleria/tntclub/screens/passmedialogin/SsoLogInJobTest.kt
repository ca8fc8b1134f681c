/*
 * Drives the SSO web log-in under Robolectric against the stub server. openWebLogIn walks from the
 * authorization screen to the web view activity. signInOnThePage posts credentials to the page
 * that view loaded and returns the redirect the server answers with. Each test hands that redirect
 * to the view's WebViewClient, as the web view would, and then checks what follows: the
 * subscription fragment, an immediate finish, or a toast with nobody signed in. AccountRoutes'
 * users and sessions serve as the record of which accounts were created and who holds a session.
 */
package com.renleria.tntclub.screens.passmedialogin

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.screens.authorization.AuthorizationNavigator
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaAuthActivity
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaSubscribingFragment
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaWebViewActivity
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.parts.AccountRoutes
import testing.awaitMain
import testing.redirectOf
import testing.registration
import testing.standInServer

/**
 * The SSO web log-in (GID, as the config chooses) and the mailing subscription of a new
 * account; then its rules: an account that already accepted the rules is signed in at once, and a
 * code that the server does not take (spent) signs nobody in.
 */
@RunWith(RobolectricTestRunner::class)
class SsoLogInJobTest {

    /**
     * Runs before each test. blockingFirst makes the setup wait until the first config arrives, so
     * the screens opened afterwards already see the config that chooses the GID log-in.
     */
    @Before
    fun start() {
        standInServer()
        TntApp.getAppScope().getInstance(ConfigRepository::class.java).loadConfigSync().blockingFirst()
    }

    /** Opens the log-in as the app does, taps the GID button: the web log-in, with the SSO page loaded in its view. */
    private fun openWebLogIn(): Pair<PassMediaWebViewActivity, WebView> {
        val app = RuntimeEnvironment.getApplication()
        // The intent the navigator starts is taken from the application's shadow and built into a
        // real activity. setup() runs it through create, start and resume, so it opens as the app
        // would start it.
        AuthorizationNavigator.openAuthorization(app)
        val auth = Robolectric.buildActivity(PassMediaAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The button may exist only after work on the main looper, so the test waits for it before
        // clicking.
        awaitMain { auth.findViewById<View>(R.id.btnGidEnter) != null }
        auth.findViewById<View>(R.id.btnGidEnter).performClick()
        // The GID button starts the web activity for a result. The test checks that it used
        // request code 133, then builds that activity from the same intent.
        val web = shadowOf(auth).nextStartedActivityForResult
        assertEquals(133, web.requestCode)
        val activity = Robolectric.buildActivity(PassMediaWebViewActivity::class.java, web.intent).setup().get()
        val view = activity.findViewById<WebView>(R.id.wvPassMedia)
        // signInOnThePage reads the view's last loaded URL, so the first page must be loaded
        // before returning.
        awaitMain { shadowOf(view).lastLoadedUrl != null }
        return activity to view
    }

    /** The user signs in as [login] on the SSO page that [view] shows: where the page leads the view. */
    private fun signInOnThePage(view: WebView, login: String): String {
        // The page must be the stub server's SSO log-in URL carrying a state parameter. The
        // assertion message shows the actual URL when it is not.
        val page = shadowOf(view).lastLoadedUrl
        assertTrue(page, page.startsWith(StubServer.baseUrl() + "sso/login?state="))
        // The form goes through OkHttp, outside the web view, with a fixed password. The result of
        // redirectOf becomes the URL the tests hand to the view's client.
        return redirectOf(Request.Builder().url(page)
            .post(FormBody.Builder().add("login", login).add("password", "secret").build()).build())
    }

    @Test
    fun aNewAccountSignsInThroughTheSsoPageAndSubscribes() {
        val (web, view) = openWebLogIn()
        // Passing the redirect to shouldOverrideUrlLoading acts as the view following it. True
        // means the client took the URL over instead of letting the view load it.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, signInOnThePage(view, "anna@example.com")))

        // The subscription screen is a fragment in the web activity's container. Waiting for its
        // view ensures the checkboxes below exist.
        awaitMain { web.supportFragmentManager.findFragmentById(R.id.pmWebViewContainer)?.view != null }
        val subscribing = web.supportFragmentManager.findFragmentById(R.id.pmWebViewContainer)!!
        assertTrue(subscribing is PassMediaSubscribingFragment)
        assertNull("not signed in before the rules are accepted", registration().token)
        // Both boxes are ticked before the button is clicked, because the final check requires the
        // stored user to be both subscribed and mailing.
        subscribing.requireView().findViewById<CheckBox>(R.id.cbPassmediaSubscribingNewsCheck).isChecked = true
        subscribing.requireView().findViewById<CheckBox>(R.id.cbPassmediaSubscribingCheck).isChecked = true
        subscribing.requireView().findViewById<View>(R.id.btnPassmediaSubscribing).performClick()

        // The activity finishing marks the subscription as done. Only after that are the success
        // toast and the stored user checked.
        awaitMain { web.isFinishing }
        assertEquals(web.getString(R.string.passmedia_login_success), ShadowToast.getTextOfLatestToast())
        // single() also proves that the log-in created exactly one account on the stub server.
        val user = AccountRoutes.users.values.single()
        assertTrue(user.subscribed && user.mailing)
        // The token is stored asynchronously, so the test waits for it. The session map must then
        // bind that token to the new user's id.
        awaitMain { registration().token != null }
        assertEquals(user.id, AccountRoutes.sessions[registration().token])
        assertTrue(registration().isLastAuthGid)
    }

    @Test
    fun aSubscribedAccountIsSignedInWithoutTheSubscriptionScreen() {
        // An already subscribed account with this SSO login is stored under id 1 before the log-in
        // starts, so the server finds it instead of creating one.
        AccountRoutes.users[1] = AccountRoutes.User(1).apply { ssoLogin = "boris@example.com"; subscribed = true }
        val (web, view) = openWebLogIn()
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, signInOnThePage(view, "boris@example.com")))

        // RESULT_OK with no fragment ever added shows that the subscribed account skipped the
        // rules screen.
        awaitMain { web.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        assertNull(web.supportFragmentManager.findFragmentById(R.id.pmWebViewContainer))
        awaitMain { registration().token != null }
        assertEquals(1, AccountRoutes.sessions[registration().token])
    }

    @Test
    fun aCodeThatTheServerRefusesSignsNobodyIn() {
        val (web, view) = openWebLogIn()
        // The redirect is kept so the same URL, with its code, can be sent a second time.
        val back = signInOnThePage(view, "anna@example.com")
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, back))
        // The fragment appearing shows that the server accepted the first use of the code. No
        // token exists yet, because sign-in waits for the rules.
        awaitMain { web.supportFragmentManager.findFragmentById(R.id.pmWebViewContainer) != null }

        // The same code once more: the server took it already.
        val (again, againView) = openWebLogIn()
        // The toasts are cleared so the toast awaited next can only come from the second attempt.
        ShadowToast.reset()
        assertTrue(shadowOf(againView).webViewClient.shouldOverrideUrlLoading(againView, back))
        awaitMain { ShadowToast.getLatestToast() != null }
        // The refused code adds no subscription screen, leaves the activity open and stores no
        // token.
        assertNull(again.supportFragmentManager.findFragmentById(R.id.pmWebViewContainer))
        assertFalse(again.isFinishing)
        assertNull(registration().token)
    }
}
