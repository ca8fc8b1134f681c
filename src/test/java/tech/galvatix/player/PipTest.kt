/*
 * Checks the fragment's picture-in-picture controller on a Robolectric device that reports the
 * picture-in-picture feature. pipDevice sets that feature before each test. Each test then sets
 * the picture-in-picture app-op with allowPip before it hosts a player, and that mode decides
 * whether pipShow enters the mode or reports PictureInPictureNotPermitted. mediaSession uses
 * reflection on private fields to reach the session that the media-session component opened. That
 * lets the test compare the session's playback state with the controller's.
 */
package tech.galvatix.player

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Process
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.galvatix.player.internal.feature.pip.mediasession.MediaSessionComponent
import tech.galvatix.player.pub.model.PictureInPictureNotPermitted
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.UmaPlayerState

@RunWith(RobolectricTestRunner::class)
class PipTest : PlayerTest() {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pipDevice() = shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)

    /**
     * Sets the app-op for this app's uid and package, which the system checks when the activity
     * asks to enter picture-in-picture.
     */
    private fun allowPip(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), app.packageName, mode)

    /** The media session that the player opened with picture-in-picture. */
    private fun PlayerHost.mediaSession(): MediaSessionCompat {
        // eventMapList is a private map on the component event manager whose keys are the
        // registered components; renaming that field breaks this lookup.
        val listeners = fragment.componentEventManager.javaClass.getDeclaredField("eventMapList")
            .apply { isAccessible = true }.get(fragment.componentEventManager) as Map<*, *>
        // single() throws unless exactly one MediaSessionComponent is registered, so this must run
        // after picture-in-picture has started.
        val component = listeners.keys.filterIsInstance<MediaSessionComponent>().single()
        // Reads the component's private mediaSession field; its type must be MediaSessionCompat or
        // the cast fails.
        return MediaSessionComponent::class.java.getDeclaredField("mediaSession")
            .apply { isAccessible = true }.get(component) as MediaSessionCompat
    }

    @Test
    fun `the pip controller puts the playing player in picture-in-picture with a media session that follows it`() {
        allowPip(AppOpsManager.MODE_ALLOWED)
        val host = host().load()
        host.controller.play()
        // The player must already be playing, so that the session starts in STATE_PLAYING.
        host.awaitState(UmaPlayerState.PLAYING)

        host.fragment.pipController.pipShow(null)
        host.await { host.activity.isInPictureInPictureMode }
        // The system tells the activity that its mode changed.
        host.activity.onPictureInPictureModeChanged(true, host.activity.resources.configuration)
        // pipMode turns true only after the mode-change callback above, not when the activity
        // alone is in the mode.
        host.await { host.controller.pipMode }

        val session = host.mediaSession()
        assertTrue(session.isActive)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.controller.playbackState.state)
        // Pausing through the controller must carry over to the session's playback state.
        host.controller.pause()
        host.awaitState(UmaPlayerState.PAUSED)
        host.await { session.controller.playbackState.state == PlaybackStateCompat.STATE_PAUSED }
    }

    @Test
    fun `the pip controller's close moves the picture-in-picture task to the back`() {
        allowPip(AppOpsManager.MODE_ALLOWED)
        val host = host().load()
        host.fragment.pipController.pipShow(null)
        host.await { host.activity.isInPictureInPictureMode }

        // Closing is checked by the activity's task being moved to the back, as Robolectric's
        // shadow records it.
        host.fragment.pipController.pipClose()
        host.await { shadowOf(host.activity).isTaskMovedToBack }
    }

    @Test
    fun `without the user's leave for picture-in-picture the player reports it and stays`() {
        // MODE_IGNORED makes the system refuse to enter picture-in-picture for this app.
        allowPip(AppOpsManager.MODE_IGNORED)
        val host = host().load()

        host.fragment.pipController.pipShow(null)
        host.await { host.has(UmaPlayerEvents.ERROR) }
        // Element 3 of the error event's bundle holds the error object; the last ERROR event is
        // checked.
        assertTrue(host.events.last { it.first == UmaPlayerEvents.ERROR }.second?.get(3) is PictureInPictureNotPermitted)
        assertFalse(host.activity.isInPictureInPictureMode)
        assertFalse(host.controller.pipMode)
    }
}
