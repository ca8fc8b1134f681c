/*
 * Holds one cue point time from track info, which may be null.
 */
package ru.renritec.rutubeapi.network.request.trackinfo

data class RtPlayTrackinfoCuepoints(
    val time: Long?
)
