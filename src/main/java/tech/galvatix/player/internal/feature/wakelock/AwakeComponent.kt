package tech.galvatix.player.internal.feature.wakelock

import android.view.View
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Компонент для предотвращения отключения экрана пользователя во время проигрывания плеера.
 *
 * @param view корневая вьюшка для которой устанавливается [android.view.View.setKeepScreenOn]
 */
class AwakeComponent(
    private val view: View?
) : PlayerEventListener {

    override val playerEvents: IntArray = intArrayOf(
        11,
        12,
        13
    )


    override fun onEvent(event: Int, data: EventBundle?) {
        // Event 11 keeps the screen on and 12 or 13 release it; other events are ignored, and a
        // null view makes every event a no-op.
        when (event) {
            11 -> view?.keepScreenOn = true
            12,
            13 -> view?.keepScreenOn = false
        }
    }
}
