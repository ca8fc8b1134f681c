/*
 * Feeds Screen.init a JSON config built in the test and checks the parsed state. The checks cover
 * readiness, the tab list with its inserted blank tab, the default menu item of a tab, and the
 * second-screen fields. Runs with a paused looper and App as the application.
 */
package fm.finch.thtclub

import fm.finch.model.Screen
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The rules of the legacy screens' config that their tabs and widgets rest on. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = App::class)
class LegacyRulesTest {

    /**
     * Builds a config with the given number of tabs, named n1 and onward with urls /p1 and onward
     * and an empty menu each. The secondScreen block has liveUrl and one config path but no title,
     * which makes it the partial block of the test name.
     */
    private fun config(tabs: Int, station: String) = JSONObject()
        .put("splashUrl", "").put("domain", "http://localhost:8089").put("views", org.json.JSONArray())
        .put("comedyRadio", JSONObject().put("url", "http://localhost:8089").put("stationId", station))
        .put("secondScreen", JSONObject().put("liveUrl", "/live").put("configPath1", "a"))
        .put("tabs", org.json.JSONArray((1..tabs).map { JSONObject().put("title", "t$it").put("name", "n$it").put("url", "/p$it").put("menu", org.json.JSONArray()) }))

    @Test
    fun fourTabsGetABlankThirdAndAPartSecondScreenBlockFallsBackToTheDefaultTitle() {
        // Screen is a process-wide singleton, which LegacyScreensTest clears in its setUp.
        val screen = Screen.getInstance(RuntimeEnvironment.getApplication())
        screen.init(config(4, "202"))

        assertTrue(screen.isReady)
        // With four tabs, a tab with a blank name is put in third place, giving five: n1, n2, "",
        // n3, n4.
        assertEquals(listOf("n1", "n2", "", "n3", "n4"), screen.tabs.map { it.name })
        // A tab without menu items gets one item of its own url.
        assertEquals("/p1", screen.tabs[0].menu.items[0].url)
        assertEquals("/live", screen.secondScreenLiveUrl)
        // With no title in the secondScreen block, the title falls back to the app's string
        // resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.renleria.thtclub.R.string.holostyak), screen.secondScreenTitle)
    }
}
