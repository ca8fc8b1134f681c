/*
 * Checks the debug drawer on MainActivity. The first test sets FLAG_DEBUGGABLE before opening the
 * screen, opens the drawer at END and uses its last child panel. There, the single EditText starts
 * with config_url, and apply stores the new address in ConfigOption and starts SplashActivity,
 * which is then built from that intent to reload the config. Renaming a menu item in both the held
 * and the stored config beforehand makes the reload visible. The second test leaves the flag clear
 * and finds no field holding the config address.
 */
package com.renleria.tntclub.debugview

import android.content.pm.ApplicationInfo
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import com.renleria.repository.config.ConfigPersistPaperWorker
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.debugview.modules.config.ConfigOption
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.screens.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testing.all
import testing.awaitMain
import testing.openMenuScreen
import testing.standInServer

/**
 * In a debug (debuggable) build the main screen carries the debug drawer; its config
 * module applies a new config address and reloads the config from it through the splash.
 */
@RunWith(RobolectricTestRunner::class)
class DebugDrawerJobTest {

    @Test
    fun theDebugDrawersConfigModuleAppliesANewAddressAndReloads() {
        standInServer()
        // The flag is set before the screen is opened, so the drawer is added when MainActivity is
        // built.
        RuntimeEnvironment.getApplication().applicationInfo.flags = RuntimeEnvironment.getApplication().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val main = openMenuScreen("TabFragment").get()

        // The first child of the content view is expected to be the DrawerLayout that wraps the
        // screen.
        val drawer = main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
        // Opening without animation makes the drawer open at once, so it can be checked on the
        // next line.
        drawer.openDrawer(Gravity.END, false)
        assertTrue(drawer.isDrawerOpen(Gravity.END))
        // The drawer's last child is taken as its panel.
        val panel = drawer.getChildAt(drawer.childCount - 1)
        val field = panel.all<EditText>().single()
        assertEquals(main.getString(com.renleria.thtclub.R.string.config_url), field.text.toString())
        // The config that the app holds and stored, from the old address, names an item otherwise.
        val repository = TntApp.getAppScope().getInstance(ConfigRepository::class.java)
        // The item is renamed in memory, and the same config is written to storage on the next
        // line. The wait below can then end only after a fresh load has replaced both copies.
        repository.config.menu.first { it.title == "Rules" }.title = "Old rules"
        ConfigPersistPaperWorker().writeConfig(repository.config)
        val address = "http://localhost:8089/api/mobile/config/debug/"
        field.setText(address)
        // The apply button is matched by the app's R.string.apply text.
        panel.all<Button>().first { it.text == main.getString(R.string.apply) }.performClick()

        assertEquals(address, TntApp.getAppScope().getInstance(ConfigOption::class.java).configUrl)
        val reload = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, reload.component!!.className)
        // The splash start is only recorded, so building the activity from that intent is what
        // runs the reload.
        Robolectric.buildActivity(SplashActivity::class.java, reload).setup()
        awaitMain { repository.config.menu.any { it.title == "Rules" } }
        // The reload asks the new address with android_47 appended.
        assertTrue(StubServer.router.received.any { it.requestUrl!!.encodedPath == "/api/mobile/config/debug/android_47" })
    }

    /** A release (not debuggable) build's main screen has its own content only. */
    @Test
    fun aReleaseBuildHasNoDebugDrawer() {
        standInServer()
        val main = openMenuScreen("TabFragment").get()
        val configUrl = main.getString(com.renleria.thtclub.R.string.config_url)
        // The whole decor view is searched, drawer included, for a field holding the config
        // address.
        assertFalse(main.window.decorView.all<EditText>().any { it.text.toString() == configUrl })
    }
}
