/*
 * Opens the live show menu item and checks the player it holds. The UmaFragment must host exactly
 * one UmaPlayerFragment that shows with a height, reaches READY, and has asked for the
 * "player-clip" options. PlayerHost.addDecoders runs before the screen opens, and the controller
 * is released at the end.
 */
package com.renleria.tntclub.screens.live_show

import android.graphics.Rect
import com.renleria.thtclub.R
import com.renleria.umaplayer.UmaFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import tech.galvatix.player.PlayerHost
import tech.galvatix.player.awaitPlayer
import tech.galvatix.player.pub.view.UmaPlayerFragment
import tech.galvatix.player.pub.view.UmaPlayerState
import testing.openMenuScreen
import testing.screen
import testing.standInServer

@RunWith(RobolectricTestRunner::class)
class LiveShowJobTest {

    @Test
    fun `the live show menu item opens the uma player at a visible size, which loads the config's broadcast`() {
        standInServer()
        PlayerHost.addDecoders()
        val activity = openMenuScreen("LiveShowFragment")
        val screen = activity.screen as LiveShowFragment
        val uma = screen.childFragmentManager.findFragmentById(R.id.live_stream_container) as UmaFragment
        // single() fails unless the UmaFragment holds exactly one child fragment.
        val player = uma.childFragmentManager.fragments.single() as UmaPlayerFragment
        val controller = player.playerController
        // On Robolectric's default screen, a phone's 320x470 dp, the player shows with a height.
        val shown = Rect()
        assertTrue(player.requireView().getGlobalVisibleRect(shown) && shown.height() > 0)

        // awaitPlayer waits until the controller's state reports READY.
        awaitPlayer { controller.state.get(UmaPlayerState.READY) }
        assertTrue(StubServer.router.received.any { it.requestUrl!!.encodedPath == "/api/play/options/player-clip/" })
        // Releases the player so it does not outlive the test.
        controller.release()
    }
}
