/*
 * Turns user actions on the advert view into notifications and player commands, on top of the
 * shared BaseAdvertViewPresenter. A fullscreen toggle goes to both the optional component event
 * manager and the statistics interactor. Play or pause requests set playWhenReady on the inherited
 * player. The disable button is reported through the player event manager.
 */
package tech.galvatix.player.internal.feature.ads.core.presenter

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertStatisticInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.presentation.presenter.BaseAdvertViewPresenter
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * playerEventManager is passed to the base class and also kept as a private field, so
 * onDisablePressed posts to the same manager the base class receives.
 */
internal class AdvertViewPresenter(
    context: Context,
    statInteractor: AdvertStatisticInteractor,
    errorInteractor: VastErrorInteractor,
    componentEventManager: ComponentEventManager?,
    private val playerEventManager: EventManager,
) : BaseAdvertViewPresenter(
    context,
    errorInteractor,
    statInteractor,
    componentEventManager,
    playerEventManager
) {

    fun onFullscreenPressed(isFullscreen: Boolean) {
        // Component event: fullscreen button pressed
        componentEventManager?.notify(ComponentEvents.ON_FULLSCREEN_PRESSED)
        // The component event above is sent on every press whichever way the toggle goes; only the
        // statistics call depends on isFullscreen: true sends the open event, false the exit
        // event.
        if (isFullscreen) {
            statInteractor.sendFullscreenOpenEvent()
        } else {
            statInteractor.sendFullscreenExitEvent()
        }
    }

    fun changePlayStatus(shouldPlay: Boolean) {
        // The inherited player is read once into a local, so the null check and the assignment use
        // the same value; with no player set, the call does nothing.
        val player: SimpleExoPlayer? = player
        player?.playWhenReady = shouldPlay
    }

    fun onDisablePressed() {
        // Player event: disable button pressed
        playerEventManager.notify(UmaPlayerEvents.CLICK_DISABLE_ADVERT_BUTTON)
    }
}
