/*
 * Adapts the public PlayerController interface onto a PlayerPresenterInput by forwarding every
 * call and property to the presenter. The controller keeps no player state itself, so each getter
 * returns whatever the presenter holds at that moment, and each setter writes straight through. A
 * few internal members, such as config, reload, quiet seek and the raw player values, are exposed
 * only within the module.
 */
package tech.galvatix.player.internal.core

import android.content.Context
import tech.galvatix.player.internal.core.presentation.presenter.PlayerPresenterInput
import tech.galvatix.player.internal.feature.caption.Caption
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.model.AppDeviceDataStatistic
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.view.PlayerController
import tech.galvatix.player.pub.view.UmaPlayerState

internal class UmaPlayerController(
    val context: Context?,
    val presenter: PlayerPresenterInput
) : PlayerController {

    /**
     * The position is passed through unchanged, including null.
     */
    override fun load(inputContent: InputContent, position: Long?) {
        presenter.load(inputContent,position)
    }

    /**
     * This overload also hands on the provider and the trackChanged flag.
     */
    override fun load(
        inputContent: InputContent,
        provider: Provider?,
        position: Long?,
        trackChanged: Boolean
    ) {
        presenter.load(inputContent,provider,position,trackChanged)
    }

    override fun play() {
        presenter.play()
    }

    override fun pause() {
        presenter.pause()
    }

    override fun release() {
        presenter.release();
    }

    override fun seek(time: Long) {
        // seek and seekQuiet differ only in the boolean sent to presenter.seek: false here, true
        // in seekQuiet.
        presenter.seek(time,false)
    }

    fun seekQuiet(time: Long) {
        presenter.seek(time,true)
    }

    /**
     * The delta goes to the presenter as given; this class does no clamping against time or
     * duration.
     */
    override fun seekRelative(deltaTime: Long) {
        presenter.seekRelative(deltaTime)
    }

    override fun subscribe(eventListener: EventListener, vararg events: Int) {
        // The spread operator passes the events as separate vararg values instead of one array
        // argument.
        presenter.subscribe(eventListener,*events)
    }

    /**
     * Nothing is cached here, so repeated reads always reflect the presenter's current values.
     */
    override val state: UmaPlayerState
        get() = presenter.state
    override val time: Long
        get() = presenter.time
    override val duration: Long
        get() = presenter.duration
    override var volume: Float
        get() = presenter.volume
        set(value) {
            presenter.volume = value
        }
    override var isMuted: Boolean
        get() = presenter.isMuted
        set(value) {
            presenter.isMuted = value
        }
    override val isLive: Boolean
        get() = presenter.isLive
    override val isPlaying: Boolean
        get() = presenter.isPlaying
    override val isBuffering: Boolean
        get() = presenter.isBuffering
    override val availableCaptions: List<Caption>
        get() = presenter.availableCaptions
    override var currentCaptions: Caption?
        get() = presenter.currentCaptions
        set(value) {
            presenter.currentCaptions = value
        }
    override val availableTracks: List<AudioTrack>?
        get() = presenter.availableTracks
    override var currentTrack: AudioTrack?
        get() = presenter.currentTrack
        set(value) {
            presenter.currentTrack = value
        }
    override var currentQuality: Quality?
        get() = presenter.currentQuality
        set(value) {
            presenter.currentQuality = value
        }
    override val availableQualities: List<Quality>
        get() = presenter.availableQualities
    override fun setAppDeviceInfoForStat(appDeviceDataStatistic: AppDeviceDataStatistic) {
        presenter.setAppDeviceInfoForStat(appDeviceDataStatistic)
    }
    override val pipMode: Boolean
        get() = presenter.pipMode

    /**
     * Null when the presenter has no player instance, and likewise for playWhenReady.
     */
    internal val bufferedPercentage: Int?
        get() = presenter.player?.bufferedPercentage
    internal val playWhenReady: Boolean?
        get() = presenter.player?.playWhenReady

    /**
     * Available only inside the module; the config is applied by the presenter.
     */
    internal fun setConfig(config: BaseUmaConfig) {
        presenter.setConfig(config)
    }

    internal fun reload() {
        presenter.reload()
    }

}
