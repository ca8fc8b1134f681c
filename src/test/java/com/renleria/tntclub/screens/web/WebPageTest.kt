package com.renleria.tntclub.screens.web

import android.content.Intent
import android.webkit.WebView
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.view.WebActivityKt
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testing.awaitMain
import testing.standInServer

/** A menu item with a page and no native class opens as a web page of the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun aWebMenuItemShowsItsPageFromTheServer() {
        assertEquals("http://localhost:8089/pages/rules", shadowOf(rulesPage().second).lastLoadedUrl)
    }

    /**
     * A link on a page to the app's own FAQ page opens it in a web screen at once; a short link that
     * the config's whitelist names is followed to its page, which opens so.
     */
    @Test
    fun aLinkToTheAppsOwnPageOpensItInAWebScreen() {
        val (main, page) = rulesPage()
        val faq = "http://localhost:8089/pages/faq"

        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, faq))
        assertEquals(faq, webScreenStarted(main))
        assertTrue(StubServer.router.received.none { it.requestUrl!!.encodedPath == "/pages/faq" })

        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "http://127.0.0.1:8089/s/faq"))
        awaitMain { shadowOf(main).peekNextStartedActivity()?.component?.className == WebActivityKt::class.java.name }
        assertEquals(faq, webScreenStarted(main))
    }

    /** A whitelisted link whose address stays on a whitelisted host is fetched once and loads in the page. */
    @Test
    fun aWhitelistedLinkThatStaysOnItsHostLoadsInThePage() {
        val (_, page) = rulesPage()
        val faq = "http://127.0.0.1:8089/pages/faq"

        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, faq))
        awaitMain { shadowOf(page).lastLoadedUrl == faq }
        assertEquals(1, StubServer.router.received.count { it.requestUrl!!.encodedPath == "/pages/faq" })
    }

    /** The main screen opened at the config's Rules item, and the page view of its web screen. */
    private fun rulesPage(): Pair<MainActivity, WebView> {
        standInServer()
        val configRepository = TntApp.getAppScope().getInstance(ConfigRepository::class.java)
        val config = configRepository.loadConfigSync().blockingFirst()
        val rules = config.menu.first { it.title == "Rules" }

        val app = RuntimeEnvironment.getApplication()
        MainScreenNavigator.openMainActivity(app, rules)
        val toMain: Intent = shadowOf(app).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        awaitMain { main.supportFragmentManager.findFragmentById(R.id.main_frame) is WebFragment }

        val page = main.supportFragmentManager.findFragmentById(R.id.main_frame) as WebFragment
        return main to page.requireView().findViewById<android.widget.FrameLayout>(R.id.web_fragment_layout).getChildAt(0) as WebView
    }

    /** The address of the web screen that the main screen started last. */
    private fun webScreenStarted(main: MainActivity): String? {
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebActivityKt::class.java.name, started.component!!.className)
        return started.getStringExtra("key_url")
    }
}
