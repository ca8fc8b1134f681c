/*
 * Turns a public statistic setting into the internal Stat model. It returns null when start, count
 * or delay is negative. Otherwise it upper-cases the HTTP method and wraps the count in an
 * AtomicInteger.
 */
package tech.galvatix.player.internal.feature.statistics.domain.mapper

import java.util.concurrent.atomic.AtomicInteger
import tech.galvatix.player.internal.feature.statistics.domain.model.Stat

internal object StatMapper {

    fun getInternalStat(publicStat: tech.galvatix.player.pub.component.statistic.Stat): Stat? {
        return if (publicStat.start < 0.0 || publicStat.count < 0 || publicStat.delay < 0.0) {
            null
        } else {
            Stat(
                name = publicStat.name,
                body = publicStat.body,
                start = publicStat.start,
                delay = publicStat.delay,
                urlTemplate = publicStat.urlTemplate,
                count = AtomicInteger(publicStat.count),
                method = getUpperCaseMethod(publicStat.method),
                isInfinityRepeat = isInfinityRepeat(publicStat.count)
            )
        }
    }

    private fun getUpperCaseMethod(method: String): String = method.uppercase()

    /**
     * Negative counts are rejected earlier, so only a count of 0 reaches here as endless
     * repetition, while a count of 3 gives false.
     */
    private fun isInfinityRepeat(count: Int?): Boolean = count == null || count <= 0
}
