/*
 * Drives the player with synthetic vertical swipes and checks that one on the left quarter changes
 * the window's brightness while one on the right quarter changes the player's volume. swipe
 * dispatches a DOWN, five MOVEs and an UP straight to the fragment's view. The test waits for
 * layout before it swipes, then waits for each effect through host.await.
 */
package tech.galvatix.player

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.galvatix.player.pub.config.BrightnessControl
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.config.VolumeControl

@RunWith(RobolectricTestRunner::class)
class GesturesTest : PlayerTest() {

    /** A vertical swipe over the player at [xShare] of its width, from [fromShare] to [toShare] of its height. */
    private fun View.swipe(xShare: Float, fromShare: Float, toShare: Float) {
        // Every event shares this down time, and each is given an event time 20 ms after the one
        // before.
        val start = SystemClock.uptimeMillis()
        val x = width * xShare
        // Each event is dispatched at once and then recycled, so nothing holds the pooled
        // MotionEvent after dispatch.
        fun event(action: Int, step: Int, share: Float) =
            MotionEvent.obtain(start, start + step * 20L, action, x, height * share, 0).also { dispatchTouchEvent(it); it.recycle() }
        event(MotionEvent.ACTION_DOWN, 0, fromShare)
        // The moves split the distance into five equal steps: from 0.7 to 0.5 they land at 0.66,
        // 0.62, 0.58, 0.54 and 0.5 of the height.
        for (step in 1..5) event(MotionEvent.ACTION_MOVE, step, fromShare + (toShare - fromShare) * step / 5)
        event(MotionEvent.ACTION_UP, 6, toShare)
    }

    @Test
    fun `a swipe on the left changes the window's brightness and one on the right the player's volume`() {
        val host = host(
            UmaConfig.Builder().setPlayWhenReady(false)
                .setBrightnessControl(BrightnessControl.CHANGE_WINDOW_BRIGHTNESS_AND_HIDE_INDICATOR)
                .setVolumeControl(VolumeControl.CHANGE_PLAYER_VOLUME_AND_HIDE_INDICATOR)
                .build()
        )
        val player = host.fragment.requireView()
        // The swipe positions come from width and height, so before layout every event would land
        // at 0.
        host.await { player.height > 0 }

        // Moves up over the left quarter, from 0.7 to 0.5 of the height.
        player.swipe(xShare = 0.25f, fromShare = 0.7f, toShare = 0.5f)
        host.await { host.activity.window.attributes.screenBrightness > 0.5f }
        // The left swipe must leave the player's volume at 1.
        assertEquals(1f, host.controller.volume)

        // Moves down over the right quarter, from 0.3 to 0.6 of the height.
        player.swipe(xShare = 0.75f, fromShare = 0.3f, toShare = 0.6f)
        host.await { host.controller.volume < 1f }
        // The volume must drop without reaching 0.
        assertTrue(host.controller.volume > 0f)
    }
}
