package tech.galvatix.player.internal.core

import java.io.File
import tech.galvatix.player.internal.feature.caption.Caption

/**
 * The player's settings that outlive a player: the device id of the statistics, the fullscreen
 * delay, the caption background and the chosen caption, and the download folder.
 */
internal interface PlayerPreferences {

    var deviceId: String?

    var hasBigFullscreenDelay: Boolean

    var isCaptionBackgroundEnable: Boolean

    var activeCaption: Caption?

    var downloadFolder: File
}
