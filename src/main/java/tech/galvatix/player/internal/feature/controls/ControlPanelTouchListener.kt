/*
 * Turns raw touches into down, up and single-click callbacks; a click is an up that comes less
 * than 200 ms after the last down. It returns true for every event, so the view itself does no
 * further touch handling.
 */
package tech.galvatix.player.internal.feature.controls

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

internal class ControlPanelTouchListener(
    private val touchListener: TouchCallback
) : View.OnTouchListener {

    private var touchTime: Long = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                touchListener.onActionUp()
                // For example, a down at 1000 ms and an up at 1150 ms give 150 < 200, which is a
                // click. An up at 1250 ms fires only onActionUp.
                if (System.currentTimeMillis() - touchTime < MAX_CLICK_DURATION) {
                    touchListener.onSingleClick()
                }
            }
            MotionEvent.ACTION_DOWN -> {
                touchListener.onActionDown()
                touchTime = System.currentTimeMillis()
            }
        }
        return true
    }

    companion object {
        private const val MAX_CLICK_DURATION = 200
    }

    internal interface TouchCallback {
        fun onActionUp()
        fun onActionDown()
        fun onSingleClick()
    }
}
