/*
 * Holds one stat-tracking option with its URL template and timing fields, plus mutable counters
 * that onCalled updates with each call's video progress.
 */
package ru.renritec.rutubeapi.network.request.options

data class RtOptionsStat(
    val name: String?,
    var url_template: String?,
    val start: Float?,
    val count: Int?,
    val delay: Float?,
    val method: String?,
    val body: String?
) {
    var calledCount: Int = 0
    var lastCalledSecond: Int = 0

    fun onCalled(videoProgress: Int) {
        calledCount++
        lastCalledSecond = videoProgress
    }
}
