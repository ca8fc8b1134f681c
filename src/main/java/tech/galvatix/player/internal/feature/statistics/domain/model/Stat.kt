package tech.galvatix.player.internal.feature.statistics.domain.model

import java.util.concurrent.atomic.AtomicInteger

/**
 * One posting statistic event.
 *
 * @param name name of statistic
 * @param urlTemplate url for posting this event
 * @param start time at which start current statistic
 * @param delay time interval between statistics posting events
 * @param body if a statistic can be posted with a body
 * @param method method of posting
 * @param count number of repetitions
 * @param isInfinityRepeat is can repeat a statistical event without limits
 */
class Stat(
    val name: String,
    val urlTemplate: String?,
    val start: Double,
    val delay: Double,
    val body: String?,
    val method: String,
    val count: AtomicInteger,
    val isInfinityRepeat: Boolean
)
