/*
 * Declares what a player presenter offers beyond PlayerController: config setting, reload, a seek
 * with a quiet flag, the underlying UmaExoPlayer and a settable provider.
 */
package tech.galvatix.player.internal.core.presentation.presenter

import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.view.PlayerController

internal interface PlayerPresenterInput : PlayerController {

    fun setConfig(config: BaseUmaConfig)

    fun reload()

    val player: UmaExoPlayer

    fun seek(time: Long, quiet: Boolean)

    var provider: Provider?
}
