package tech.galvatix.player.internal.feature.statistics.domain.model

/**
 * This class need to get right delay for PlaybackStatus on the first time only.
 */
internal class PlaybackStatusCountHelper(private val randomDelay: Long) {

    /**
     * Example: startTime 70, commonDelay 30, randomDelay 5 gives (30 - 10 + 5) % 30 = 25.
     */
    fun getDelayByStartTime(startTime: Long, commonDelay: Long): Long =
        (commonDelay - startTime % commonDelay + randomDelay) % commonDelay
}
