package tech.galvatix.player.internal.feature.wakelock

import android.view.View
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * Компонент для предотвращения отключения экрана пользователя во время проигрывания плеера.
 *
 * @param view корневая вьюшка для которой устанавливается [android.view.View.setKeepScreenOn]
 */
class AwakeComponent(
    private val view: View?
) : PlayerEventListener {

    override val playerEvents: IntArray = intArrayOf(
        UmaPlayerEvents.PLAY,
        UmaPlayerEvents.PAUSE,
        UmaPlayerEvents.FINISH
    )


    override fun onEvent(event: Int, data: EventBundle?) {
        // Event PLAY keeps the screen on and PAUSE or FINISH release it; other events are ignored, and a
        // null view makes every event a no-op.
        when (event) {
            UmaPlayerEvents.PLAY -> view?.keepScreenOn = true
            UmaPlayerEvents.PAUSE,
            UmaPlayerEvents.FINISH -> view?.keepScreenOn = false
        }
    }
}
