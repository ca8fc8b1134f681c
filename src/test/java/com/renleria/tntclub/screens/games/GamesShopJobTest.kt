/*
 * Opens the games catalog and the web shop through MainActivity's menu and checks what they show
 * and what they start. The catalog test waits for a game card with a name, taps it, and expects
 * GameDetailActivity to show that same title. The shop test checks the page the shop loaded, then
 * checks that its WebViewClient keeps an outside link inside the WebView.
 */
package com.renleria.tntclub.screens.games

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.games.game_detail.GameDetailActivity
import com.renleria.tntclub.screens.games.main_games.MainGamesFragment
import com.renleria.tntclub.screens.games.views.GamesCardView
import com.renleria.tntclub.screens.shop.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.all
import testing.awaitMain
import testing.openMenuScreen
import testing.screen
import testing.standInServer

/** The games catalog and web shop as the menu opens them in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GamesShopJobTest {

    @Test
    fun gamesCatalogOpensTheDetailOfAGame() {
        standInServer()
        val main = openMenuScreen("MainGamesFragment")
        assertTrue(main.screen is MainGamesFragment)
        val root = main.get().findViewById<View>(R.id.main_frame)
        // Cards can be laid out before their names arrive, so only a card with a non-empty name
        // counts.
        val named = { root.all<GamesCardView>().firstOrNull { it.findViewById<TextView>(R.id.game_name_text_view).text.isNotEmpty() } }
        awaitMain { named() != null }
        val card = named()!!
        val title = card.findViewById<TextView>(R.id.game_name_text_view).text.toString()
        card.performClick()

        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        // The detail loads on its own, so the title is awaited rather than read once.
        awaitMain { detail.findViewById<TextView>(R.id.game_title_text_view)?.text?.toString() == title }
    }

    @Test
    fun webShopLoadsTheConfigShopPageAndKeepsLinksInside() {
        standInServer()
        val main = openMenuScreen("ShopFragment")
        val shop = main.screen as ShopFragment
        // currentUrl must be the shop page on the local server.
        assertEquals("http://localhost:8089/shop/", shop.currentUrl)
        val web = shop.requireView().all<WebView>().single()
        // A false return from shouldOverrideUrlLoading leaves the WebView to load the link itself,
        // and then no activity may have been started.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://brand.example/catalog/item"))
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }
}
