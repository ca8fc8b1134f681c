package tech.galvatix.player.internal.feature.statistics

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder

/**
 * The component that counts the playback's statistics while the content has statistic templates.
 */
internal interface UmaStatistic : PlayerHolder, PlayerEventListener, InternalPlayerEventListener {

    /** Stops the counters and forgets the playback. */
    fun release()
}
