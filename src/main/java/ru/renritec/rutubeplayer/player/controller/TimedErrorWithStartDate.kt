package ru.renritec.rutubeplayer.player.controller

import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerControlsError

internal class TimedErrorWithStartDate(
    private val error: PlayerControlsError,
    private val controller: RenritecPlayerController
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // startDate is used here. A startDate 5000 ms in the past gives -5000 and a
        // restart. A null startDate gives 0, so the error is shown.
        val delay: Long = (error.startDate ?: now) - now
        if (error.startDate != null && delay < 0L) {
            // таймер стартанул
            if (!controller.isRestartedAfterTimedError) {
                controller.isRestartedAfterTimedError = true
                controller.playVideo(controller.video!!)
            }
        } else {
            controller.viewState.updateTimedError(
                error.descriptionText,
                error.startDate ?: now,
                true
            )
        }
    }

}
