/*
 * Declares the component that keeps a TemplateParams current from player, internal and
 * playback-parameter events. It exposes both the stored instance and a refreshed view through
 * actualParams, plus setters for app/device, subtitle and content values.
 */
package tech.galvatix.player.internal.feature.statistics.templateparam

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle

internal interface TemplateParamsHolder :
    PlayerEventListener,
    InternalPlayerEventListener,
    PlaybackParamsHolder.PlaybackParamsChangeListener {
    val templateParams: TemplateParams
    val actualParams: TemplateParams
    fun setAppDeviceParams(data: EventBundle?)
    fun setSubsParameter()
    fun setTemplateParams(data: EventBundle?)
}
