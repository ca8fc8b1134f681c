/*
 * Wraps the optional hls list of live stream entries.
 */
package ru.renritec.rutubeapi.network.request.options

data class RtLiveStreams(
    val hls: List<RtLiveStream>?
)
