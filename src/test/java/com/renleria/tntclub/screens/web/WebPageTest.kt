package com.renleria.tntclub.screens.web

import android.content.Intent
import android.webkit.WebView
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.awaitMain
import testing.standInServer

/** Job 5: a menu item with a page and no native class opens as a web page of the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun aWebMenuItemShowsItsPageFromTheServer() {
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
        val webView = page.requireView().findViewById<android.widget.FrameLayout>(R.id.web_fragment_layout).getChildAt(0) as WebView
        assertEquals("http://localhost:8089/pages/rules", shadowOf(webView).lastLoadedUrl)
    }
}
