/*
 * Checks the player SDK's background playback on a PlayerTest host: content is loaded with a
 * UmaConfig and started, then the activity is paused and stopped. With background playback
 * enabled, playback goes on under a single notification, which is the bound NotificationService's
 * foreground notification and opens the configured activity; it goes away once the activity comes
 * back. Without it, the player pauses and posts nothing.
 */
package tech.galvatix.player

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.galvatix.player.internal.feature.notification.NotificationService
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.view.UmaPlayerState

@RunWith(RobolectricTestRunner::class)
class BackgroundPlaybackTest : PlayerTest() {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The system's part: binding the player's notification service hands back the service's binder. */
    private fun bindableService(): NotificationService {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // The binder from onBind(null) is what any bind to this intent receives.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, NotificationService::class.java),
            ComponentName(app, NotificationService::class.java),
            service.onBind(null),
        )
        return service
    }

    /**
     * Calls play and waits for PLAYING, so each test starts from playing content even with
     * setPlayWhenReady(false).
     */
    private fun playing(config: UmaConfig) = host(config).load().apply {
        controller.play()
        awaitState(UmaPlayerState.PLAYING)
    }

    @Test
    fun `with background playback, leaving the screen keeps playing under a media notification`() {
        val service = bindableService()
        val host = playing(
            UmaConfig.Builder().setPlayWhenReady(false)
                .enableBackgroundPlayback(android.R.drawable.ic_media_play, FragmentActivity::class.java).build()
        )

        // Pause then stop, the order in which an activity goes to the background.
        host.activityController.pause().stop()
        host.await { notifications().isNotEmpty() }
        assertTrue(host.controller.isPlaying)
        val notification = notifications().single()
        assertEquals(notification, shadowOf(service).lastForegroundNotification)
        // The notification's content intent opens the activity class given to
        // enableBackgroundPlayback.
        assertEquals(FragmentActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)

        host.activityController.start().resume()
        host.await { notifications().isEmpty() }
        assertTrue(host.controller.isPlaying)
    }

    @Test
    fun `without background playback, leaving the screen pauses the player`() {
        val host = playing(UmaConfig.Builder().setPlayWhenReady(false).build())

        host.activityController.pause().stop()
        host.awaitState(UmaPlayerState.PAUSED)
        assertTrue(notifications().isEmpty())
    }
}
