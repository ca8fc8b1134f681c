/*
 * Checks how TvizAcrManager turns a playlist id into a web view. setUp starts StubServer, clears
 * the cached web views of both manager singletons and gives both the same ServerSettings, so the
 * built URL is predictable. open calls addPlaylist and pumps the main looper until its callback
 * fires, then returns the view or null it received. The tests read the loaded URL through the
 * view's shadow and compare the web view lists of both managers.
 */
package com.evviria.offline

import com.evviria.online.ServerSettings
import com.evviria.online.manager.SocialMethod
import com.evviria.online.manager.TvizLiveManager
import com.evviria.online.web.TvizWebView
import com.renleria.thtclub.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import testing.awaitMain

/** The second-screen web views: a playlist from the backend stand-in opens its widget page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TvizAcrManagerTest {
    /**
     * In the expected URL below, these settings appear as token=token-1, sharing=native and
     * auth=web.
     */
    private val settings = ServerSettings(BuildConfig.TVIZ_WIDGET, BuildConfig.TVIZ_API, SocialMethod.WEB, SocialMethod.NATIVE, "token-1")

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
        // init() returns shared instances, so clearing them keeps a view cached by an earlier test
        // from being handed back.
        TvizAcrManager.init().clearWebViews()
        TvizLiveManager.init().clearWebViews()
        TvizAcrManager.init().setSettings(settings)
        TvizLiveManager.init().setSettings(settings)
    }

    private fun open(id: Int, timeShift: Int): TvizWebView? {
        var got: TvizWebView? = null
        // A separate flag marks the answer, because null is a valid result (an unknown playlist)
        // and so got alone cannot show that the callback ran.
        var answered = false
        TvizAcrManager.init().addPlaylist(RuntimeEnvironment.getApplication(), id, timeShift) { got = it; answered = true }
        awaitMain { answered }
        return got
    }

    @Test
    fun recordedPlaylistOpensItsPageAtTheTimeShiftAndIsCached() {
        val view = open(42, 125)!!
        assertEquals(
            "http://localhost:8089/ssw/42/?token=token-1&from=android&v=1.0&sharing=native&auth=web&start=125",
            shadowOf(view).lastLoadedUrl
        )
        // Once cached, playlist 42 is handled at another time shift too. Opening it again with
        // shift 0 returns the very same view instance.
        assertTrue(TvizAcrManager.init().canHandlePlaylist(42, 130))
        assertSame(view, open(42, 0))
    }

    @Test
    fun livePlaylistGoesToTheLiveManager() {
        val view = open(43, 0)!!
        // Playlist 43 lands only in TvizLiveManager's list, and the ACR manager caches nothing for
        // it.
        assertEquals(listOf(view), TvizLiveManager.init().webViews)
        assertEquals(emptyList<TvizAcrWebView>(), TvizAcrManager.init().webViews)
    }

    @Test
    fun unknownPlaylistAnswersNull() {
        assertNull(open(99, 0))
    }
}
