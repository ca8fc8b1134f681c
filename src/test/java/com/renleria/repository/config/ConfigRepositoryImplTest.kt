/*
 * Exercises a ConfigRepositoryImpl built by configRepository against StubServer, with Paper's
 * ConfigBook destroyed first so no cached config carries over between tests. Tests block on the
 * first value of loadConfigSync or await its error. A second repository instance then shows what
 * reached the cache, as getConfig on a fresh instance has only storage to read. The error reporter
 * records sendErrorWithIp calls so reports can be counted. The last test parses menu JSON directly
 * with the Menu and SubMenu Gson adapters.
 */
package com.renleria.repository.config

import android.content.Context
import com.renleria.tntclub.domain.config.models.Menu
import com.renleria.tntclub.domain.config.models.SubMenu
import com.google.gson.GsonBuilder
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import testing.configRepository
import testing.standInServer

/** The config is loaded from the server, filtered for this Android version and cached. */
@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Only sendErrorWithIp calls are collected here; sendApiError is ignored.
     */
    private val reportedErrors = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        standInServer()
        Paper.init(context)
        // Destroying the book before each test means every cache read below sees only what that
        // test wrote.
        Paper.book("ConfigBook").destroy()
    }

    private fun repository(): ConfigRepositoryImpl =
        configRepository(context, object : com.renleria.repository.exception.ApiExceptionRepository {
            override fun sendApiError(response: okhttp3.Response, request: okhttp3.Request, body: String) {}
            override fun sendErrorWithIp(sourceThrowable: Throwable) { reportedErrors += sourceThrowable }
        })

    @Test
    fun loadsTheVersionedConfigKeepsMenusForThisAndroidAndNumbersTheTabs() {
        val config = repository().loadConfigSync().blockingFirst()

        val titles = config.menu!!.map { it.title }
        // The menu keeps the config's order and drops the item made only for older Androids.
        assertEquals(listOf("Home", "Rules", "Contest"), titles.take(3))
        assertEquals(false, "Old phones only" in titles)
        val about = config.menu!![0].subMenu!![1]
        // The second submenu item of the first menu is expected to get tabsPosition 0 and
        // inTabsPosition 1.
        assertEquals(listOf(0, 1), listOf(about.tabsPosition, about.inTabsPosition))
        assertEquals("http://localhost:8089/", config.apiDomain)
        // The config is asked for this app version (other tests' background calls may follow it).
        assertEquals(true, StubServer.router.received.any { it.path == "/api/mobile/config/android_47" })
        // A new repository, as after a restart, reads the cached config.
        assertEquals("Home", repository().getConfig()!!.menu!![0].title)
    }

    @Test
    fun usesTheCachedConfigWhenTheServerCannotBeReached() {
        repository().loadConfigSync().blockingFirst()
        // The server is stopped only after one successful load, so the next repository has a cache
        // to fall back on and must report nothing.
        StubServer.stop()

        val config = repository().loadConfigSync().blockingFirst()

        assertEquals("Home", config.menu!![0].title)
        assertEquals(emptyList<Throwable>(), reportedErrors)
    }

    @Test
    fun withoutServerOrCacheTheLoadFailsAndIsReported() {
        StubServer.stop()
        // test() subscribes a TestObserver, and awaitDone waits up to 10 seconds for the stream to
        // end. The stream must end with exactly one error, and exactly one report must be sent.
        val error = repository().loadConfigSync().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors()
        assertEquals(1, error.size)
        assertEquals(1, reportedErrors.size)
        // A failed load caches nothing, so a new repository still has no config.
        assertNull(repository().getConfig())
    }

    @Test
    fun topLevelShowAdAndSwipeApplyWhenTheVersionLacksThem() {
        // In this JSON, showAd and swipe sit only at the menu and submenu level, and the versions
        // carry just titles. The assertions expect those outer values to apply.
        val gson = GsonBuilder().registerTypeAdapter(Menu::class.java, Menu.MenuAdapter())
            .registerTypeAdapter(SubMenu::class.java, SubMenu.SubMenuAdapter()).create()
        val menu = gson.fromJson("""{"showAd": true, "versions": [{"title": "Home",
            "subMenu": [{"showAd": true, "swipe": false, "versions": [{"title": "News"}]}]}]}""", Menu::class.java)

        assertEquals(true, menu.showAd())
        assertEquals(listOf(true, false), menu.subMenu!![0].let { listOf(it.showAd(), it.isCanSwipe()) })
    }
}
