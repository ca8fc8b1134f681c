package com.renleria.tntclub.screens.launcher

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.onboarding.presentation.OnBoardingFragment
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.splash.SplashActivity
import com.renleria.tntclub.screens.tab_fragment.TabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.parts.StartRoutes
import testing.awaitMain
import testing.drawerOf
import testing.loadedConfigRepository
import testing.standInServer

/**
 * The app starts as its manifest starts it. The launcher, with no config cached, hands
 * on to the splash; the splash loads the config from the stand-in server and registers the device;
 * on the first run it shows the onboarding, whose skip opens the main screen, which builds its
 * drawer from the config's menu and shows the first menu item's screen through the menu mapper.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theLauncherStartsTheSplashWhichLoadsTheConfigAndOpensTheMainScreenWithItsMenu() {
        standInServer()
        deviceWithMemoryMb(2048)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val toSplash = shadowOf(launcher).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        assertTrue(launcher.isFinishing)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        awaitMain { splash.supportFragmentManager.findFragmentById(R.id.splash_container) is OnBoardingFragment }
        assertEquals(1, StartRoutes.devices.size)

        splash.findViewById<View>(com.renleria.tntclub.onboarding.R.id.tvSkip).performClick()
        val toMain = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        awaitMain { main.supportFragmentManager.findFragmentById(R.id.main_frame) != null }
        val shown = main.supportFragmentManager.findFragmentById(R.id.main_frame)
        assertTrue("shown: $shown", shown is TabFragment)
        val rows = drawerOf(main)
        assertTrue("drawer rows: $rows", rows.containsAll(listOf("Home", "Rules")))
    }

    /** On a start from the config an earlier run stored: no link opens the default item, a sub-menu item's link its tab menu at its tab. */
    @Test
    fun onAStoredConfigTheLauncherOpensTheDefaultItemOrTheLinkedSubMenuItemsTab() {
        deviceWithMemoryMb(2048)
        loadedConfigRepository(RuntimeEnvironment.getApplication(), TntApp.getAppScope().getInstance(ApiExceptionRepository::class.java))

        assertEquals(listOf("News", "About") to "News", shownOnStart(null))
        assertEquals(listOf("Прямой эфир", "Трансляции", "Телепрограмма") to "Прямой эфир", shownOnStart("tntclub://live"))
    }

    /** The main screen's tabs and selected tab once the launcher, started with [link], has handed on to it. */
    private fun shownOnStart(link: String?): Pair<List<String>, String> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent().setData(link?.let(Uri::parse))).setup().get()
        val toMain = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        awaitMain { main.supportFragmentManager.findFragmentById(R.id.main_frame) is TabFragment }
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        return titles to titles[tabs.selectedTabPosition]
    }

    /** The device the test stands for (Robolectric reports no memory, which the mapper takes for a small device). */
    private fun deviceWithMemoryMb(mb: Long) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(manager).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = mb * 1024 * 1024 })
    }
}
