/*
 * Provides the shared base for ad controllers: subclasses supply play and stop, while the base
 * handles pause state, link clicks, skip and a load timeout. setPaused turns real state changes
 * into the protected pause and resume hooks, which send the VAST tracker events before subclasses
 * act. startTimeoutDisposable arms a main-thread timer that a subclass must cancel once the ad
 * starts or is stopped.
 */
package ru.renritec.rutubeplayer.player.controller.ads

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import ru.renritec.rutubeapi.network.vast.VastEventTracker
import ru.renritec.rutubeplayer.player.controller.ads.mp4.Mp4AdsController
import ru.renritec.rutubeplayer.player.controller.exception.CreativeTimeoutException
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo

abstract class BaseAdController(
        val adControllerListener: AdControllerListener,
        val vastEventTracker: VastEventTracker,
        val adPlayingInfo: AdPlayingInfo
) {
    /**
     * Only ever switched to true, through setManualPlayerControl, and never reset.
     */
    var manualPlayerControl: Boolean = false
        private set
    private var isPaused = false

    private var timeoutDisposable: Disposable? = null
    fun cancelTimeoutDisposable() {
        timeoutDisposable?.dispose()
        timeoutDisposable = null
    }

    fun setManualPlayerControl() {
        manualPlayerControl = true
    }

    open fun onLinkClick(): Boolean {
        // The click is reported to the tracker before the link is checked, so a missing link still
        // counts as a click but returns false.
        if (adPlayingInfo.uiInfo?.canOpenLink == true) {
            vastEventTracker.onClick(true)
            val link = adPlayingInfo.uiInfo?.linkToGo?.trim()
            if (link != null) {
                adControllerListener.goToUrl(link)
                return true
            }
        }
        return false
    }

    fun onSkip() {
        // Tears the ad down first, then reports a normal finish with no error.
        stop()
        adControllerListener.onAdFinished(null)
    }

    /**
     * Вызывает pause()/resume() только при реальной смене состояния паузы.
     */
    fun setPaused(value: Boolean) {
        val wasPaused = isPaused
        isPaused = value
        // Repeated calls with the same value do nothing, so pause and resume events are never sent
        // twice in a row.
        if (!wasPaused && isPaused) {
            pause()
        } else if (wasPaused && !isPaused) {
            resume()
        }
    }

    protected fun startTimeoutDisposable(error: ((Exception) -> Unit)?) {
        // adtimeout is in seconds: the default 3.5 becomes 3500 ms below.
        val timeout = adPlayingInfo.adToShow?.adtimeout ?: 3.5f
        timeoutDisposable = Observable.timer((timeout * 1000).toLong(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The handle is cleared before the callback runs, so a later cancel does not
                    // dispose a timer that already fired.
                    timeoutDisposable = null
                    error?.invoke(CreativeTimeoutException())
                }
    }


    abstract fun play()

    protected open fun pause() {
        vastEventTracker.adPaused()
    }

    protected open fun resume() {
        vastEventTracker.adResumed()
    }

    /**
     * Mp4 controllers return false; other subclasses return true unless they override this.
     */
    open fun catchesAudioFocus() = this !is Mp4AdsController

    abstract fun stop()

    fun isControlsHidden() = adPlayingInfo.uiInfo?.controlsHidden ?: false
    fun isPaused() = isPaused

    var needsAdMetaPreloading: Boolean = false
}
