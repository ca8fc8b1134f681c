/*
 * Carries the video id and URL attached to a schedule entry.
 */
package ru.renritec.rutubeapi.network.request.schedule

import java.io.Serializable

class ScheduleVideo(
    val id: String? = null,
    val video_url: String? = null
) : Serializable
