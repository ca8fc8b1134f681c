/*
 * Contract for reporting ad tracking events: setStat takes an AdvertStat, possibly null, and each
 * other method sends one playback, control, view or impression event.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.presentation.model.AdvertStat

internal interface AdvertStatisticInteractor {

    fun setStat(advertStart: AdvertStat?)

    fun sendStartEvent()

    fun sendFirstQuartile()

    fun sendMidpoint()

    fun sendThirdQuartile()

    fun sendComplete()

    fun sendPauseEvent()

    fun sendResumeEvent()

    fun sendMuteEvent()

    fun sendUnMuteEvent()

    fun sendSkipEvent()

    fun sendFullscreenOpenEvent()

    fun sendFullscreenExitEvent()

    fun sentThroughEvents()

    fun sendCreativeView()

    fun sendImpressions()
}
