/*
 * Checks the partner market log-in and a music link from a page. The market test signs in, waits
 * for MarketFragment's child WebFragment to load the menu page, and reads the alol_session cookie.
 * The server must have recorded that session once. The page test finds the WebView that loaded the
 * news page and takes the first app: link from its HTML. Its client must handle that link and
 * start WebViewMusicVideoActivity, which loads the embed page for the video link.
 */
package com.renleria.tntclub.screens.market

import android.webkit.CookieManager
import android.webkit.WebView
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.music_video.WebViewMusicVideoActivity
import com.renleria.tntclub.screens.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.parts.GamesRadioLegacyRoutes
import testing.all
import testing.awaitMain
import testing.openMenuScreen
import testing.pageAt
import testing.screen
import testing.signedIn
import testing.standInServer

/** The partner market log-in and music video, as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class MarketVideoJobTest {

    @Test
    fun marketLogsTheUserInAndShowsItsPageWithTheSession() {
        signedIn("token-1")

        val market = openMenuScreen("MarketFragment").screen as MarketFragment
        // The WebFragment is only placed after the log-in, so it is awaited.
        awaitMain { market.childFragmentManager.findFragmentById(R.id.market_frame) is WebFragment }
        val page = (market.childFragmentManager.findFragmentById(R.id.market_frame) as WebFragment).requireView().all<WebView>().single()
        awaitMain { shadowOf(page).lastLoadedUrl == "http://localhost:8089/market/menu" }
        // The session is the text between "alol_session=" and the next ';', or the end of the
        // cookie string.
        val session = CookieManager.getInstance().getCookie("http://localhost:8089/market/menu").substringAfter("alol_session=").substringBefore(';')
        // marketSessions counts each session, and this one must appear exactly once.
        assertEquals(1, GamesRadioLegacyRoutes.marketSessions[session])
    }

    @Test
    fun aPagesMusicLinkOpensTheMusicVideoInTheEmbedPage() {
        standInServer()
        val main = openMenuScreen("TabFragment")
        val news = "http://localhost:8089/pages/news"
        awaitMain { main.get().window.decorView.all<WebView>().any { shadowOf(it).lastLoadedUrl == news } }
        val page = main.get().window.decorView.all<WebView>().first { shadowOf(it).lastLoadedUrl == news }
        // The user taps the page's music link.
        val link = Regex("href=\"(app:[^\"]+)\"").find(pageAt(news))!!.groupValues[1]
        // A true return means the client handles the link itself instead of loading it.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link))

        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(WebViewMusicVideoActivity::class.java.name, intent.component!!.className)
        val video = Robolectric.buildActivity(WebViewMusicVideoActivity::class.java, intent).setup().get()
        // The video activity's WebView must load the embed page with the music video link as its
        // video parameter.
        awaitMain { video.window.decorView.all<WebView>().any { shadowOf(it).lastLoadedUrl == "http://localhost:8089/pages/embed?video=http://localhost:8089/api/music/video/link" } }
    }
}
