/*
 * Models one schedule entry. Equality needs matching start and title, hashing uses start alone,
 * and ordering compares start only.
 */
package ru.renritec.rutubeapi.network.request.schedule

class ScheduleItem(
    var start: Long? = null,
    var stop: Long? = null,
    var description: String? = null,
    var title: String? = null,
    val video: ScheduleVideo? = null
) : Comparable<ScheduleItem> {

    override fun equals(other: Any?): Boolean {
        return other != null && other is ScheduleItem &&
                other.start == this.start && other.title == this.title
    }

    override fun compareTo(other: ScheduleItem): Int {
        val compare = other.start
        // A null start counts as -1 on either side, so start 5 against a null start gives 1.
        val curValue = start ?: -1L
        return when {
            curValue < compare ?: -1L -> -1
            curValue == compare ?: -1L -> 0
            else -> 1
        }
    }

    override fun hashCode(): Int {
        return start?.toInt() ?: -1
    }
}
