/*
 * Acts on a timed error that lasts until tillDate. Once that moment has passed, it restarts
 * playback once, guarded by the controller's restart flag. Before it, or with no tillDate, the
 * view gets the remaining time.
 */
package ru.renritec.rutubeplayer.player.controller

import kotlin.math.abs
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerControlsError

internal class TimedErrorWithTillDate(
    private val error: PlayerControlsError,
    private val controller: RenritecPlayerController
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // With tillDate 3000 ms ahead, delay is 3000 and is shown as the remaining time. A null
        // tillDate gives 0.
        val delay: Long = (error.tillDate ?: now) - now
        if (error.tillDate != null && delay < 0L) {
            // перезапускаем видео
            if (!controller.isRestartedAfterTimedError) {
                controller.isRestartedAfterTimedError = true
                controller.playVideo(controller.video!!)
            }
        } else {
            controller.viewState.updateTimedError(
                error.descriptionText,
                abs(delay),
                false
            )
        }
    }

}
