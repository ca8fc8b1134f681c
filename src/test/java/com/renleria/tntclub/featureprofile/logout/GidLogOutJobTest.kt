package com.renleria.tntclub.featureprofile.logout

import android.webkit.WebView
import com.renleria.thtclub.R
import com.renleria.tntclub.domain.repository.RegistrationRepository
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.parts.AccountRoutes
import testing.AccountHost
import testing.awaitMain

/**
 * Job 21: log-out of a GID account, through the SSO log-out page that the app opens for the device;
 * and when the server knows no SSO session of the device, nothing is ended.
 */
@RunWith(RobolectricTestRunner::class)
class GidLogOutJobTest {

    private lateinit var registration: RegistrationRepository

    /** The device is registered and its user signed in on the SSO page (what the log-in test covers). */
    @Before
    fun signIn() {
        AccountHost.start()
        registration = AccountHost.instance(RegistrationRepository::class.java)
        registration.registerSync().blockingAwait()
        val back = AccountHost.redirectOf(Request.Builder().url(StubServer.baseUrl() + "sso/login?state=s")
            .post(FormBody.Builder().add("login", "anna@example.com").add("password", "secret").build()).build())
        val code = back.substringAfter("code=").substringBefore("&")
        val signIn = Request.Builder().url(StubServer.baseUrl() + "api/mobile/core/gid-redirect?code=$code")
            .header("d-session", registration.dSession!!).build()
        registration.putToken(OkHttpClient().newCall(signIn).execute().use { JSONObject(it.body!!.string()).getString("token") })
    }

    @Test
    fun theSsoLogOutPageEndsTheSessionAndTheAppForgetsTheUser() {
        val token = registration.token!!
        val activity = Robolectric.buildActivity(GidLogOutActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.wvLogOut)
        awaitMain { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(registration.dSession, shadowOf(webView).lastAdditionalHttpHeaders["d-session"])

        val back = AccountHost.redirectOf(Request.Builder().url(shadowOf(webView).lastLoadedUrl).build())
        assertEquals("tntclub://gid/logout", back)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, back))

        assertNull(registration.token)
        assertTrue(AccountRoutes.sessions[token] == null)
    }

    @Test
    fun withoutTheDevicesSsoSessionTheScreenClosesAndTheDeviceKeepsItsToken() {
        val token = registration.token!!
        AccountRoutes.deviceTokens.clear()
        val activity = Robolectric.buildActivity(GidLogOutActivity::class.java).setup().get()

        awaitMain { activity.isFinishing }
        assertNull(shadowOf(activity.findViewById<WebView>(R.id.wvLogOut)).lastLoadedUrl)
        assertEquals(token, registration.token)
    }
}
