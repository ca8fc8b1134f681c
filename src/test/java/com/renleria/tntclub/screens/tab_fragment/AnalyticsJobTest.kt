package com.renleria.tntclub.screens.tab_fragment

import android.app.ActivityManager
import android.content.Context
import com.google.android.gms.analytics.Tracker
import com.renleria.tntclub.screens.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.awaitMain
import testing.openMenuScreen
import testing.screen
import testing.standInServer

/**
 * The main screen's tabs, opened from the config's menu, show their pages from the stand-in
 * server and send the shown tab's analytics name as a screen view through the app's Analytics
 * (AnalyticsImpl) to its tracker.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {

    @Test
    fun theShownTabSendsItsScreenViewToTheTracker() {
        standInServer()
        // A device with memory enough for the tabs (the mapper gives small ones a spinner).
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(manager).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 2048L * 1024 * 1024 })
        val main = openMenuScreen("TabFragment")
        awaitMain { main.screen is TabFragment }
        val tabs = main.screen as TabFragment
        val analytics = tabs.analytics
        val tracker = analytics.javaClass.getDeclaredField("googleAnalytics").apply { isAccessible = true }.get(analytics) as Tracker
        awaitMain { tracker.hits.any { it["&t"] == "screenview" && it["&cd"] == "news" } }
        assertEquals("http://localhost:8089/pages/news", shadowOf((tabs.currentFragment as WebFragment).webView).lastLoadedUrl)

        tabs.viewPager.currentItem = 1
        awaitMain { tracker.hits.any { it["&t"] == "screenview" && it["&cd"] == "about" } }
        assertEquals("http://localhost:8089/pages/about", shadowOf((tabs.currentFragment as WebFragment).webView).lastLoadedUrl)
    }
}
