/*
 * Expands ad and tracking URL templates by replacing each {{tag}} placeholder with a value from
 * the track info, the options, the player state or the clock; unknown tags become empty, and a
 * null template yields null. getVideoDurationId and getVideoSizeId supply the bucket codes for the
 * puid41 and puid42 tags.
 */
package ru.renritec.rutubeplayer.player.controller.helper

import android.os.Build
import android.text.TextUtils

import java.util.Calendar
import java.util.Random
import java.util.regex.Pattern

import ru.renritec.rutubeapi.network.request.options.RtOptionsResponse
import ru.renritec.rutubeapi.network.request.trackinfo.RtPlayTrackinfoResponse

fun fillParaterizedString(
        template: String?,
        response: RtPlayTrackinfoResponse?,
        optionsResponse: RtOptionsResponse?,
        currentPosition: Long,
        width: Int,
        height: Int,
        isMuted: Boolean,
        density: Float,
        appGuid: String,
        sessionId: String,
        contentAutoplay: Boolean,
        pid: String,
        mid: String,
        viewerId: Long?,
        advertiserId: String?,
        pageUrl: String?,
        pmid: String?) =
        template?.let {
            val id = response?.id ?: ""
            var result = it

            val nowCal = Calendar.getInstance()
            val pk = ArrayList<String>()
            // Tag ids are collected once for the pk tag, which joins them with spaces; tags
            // without an id are skipped.
            response?.tags?.filter { tag -> tag.id != null }?.forEach { pk.add(it.id.toString()) }


            // Group 1 is the whole {{...}} placeholder and group 2 is the tag name inside it; the
            // lazy .*? stops at the first closing braces, so adjacent tags stay separate.
            val tagPattern = Pattern.compile("(\\{\\{(.*?)\\}\\})")
            val m = tagPattern.matcher(result)

            val M = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

            while (m.find()) {
                val group = m.group(1)
                val tag = m.group(2)
                val value = when (tag) {
                    "viewer_id" -> {
                        if (viewerId != null) viewerId.toString() else ""
                    }
                    "player_code" -> "3"
                    "puid41" -> getVideoDurationId(response?.duration ?: 0L)
                    "puid32" -> if (M) "2" else "3"
                    "puid36" -> if (density >= 6.5) "4" else "3"
                    "puid39" -> if (isMuted) "0" else "1"
                    "puid42" -> getVideoSizeId(width, height)
                    "puid23" -> ""
                    "puid24" -> ""
                    "advertiser_id" -> advertiserId ?: ""
                    "pid" -> pid
                    "mid" -> mid
                    "live" -> if (optionsResponse?.live_streams != null) "1" else "0"
                    "dl" -> pageUrl ?: "http://video.example"
                    "target" -> "mobile"
                    "eid1" -> id
                    "eid2" -> sessionId
                    "contentId" -> id
                    "contentAutoplay" -> if (contentAutoplay) "1" else "0"
                    "contentDuration" -> "${response?.duration}"
                    "contentCurrentPosition" -> "$currentPosition"
                    "contentTitle" -> response?.getFormattedTitle() ?: ""
                    "unixtime" -> "${System.currentTimeMillis() / 1000}"
                    "date_now" -> "${System.currentTimeMillis()}"

                    "cid" -> appGuid
                    "fts" -> "${currentPosition + (optionsResponse?.fts ?: 0L)}"
                    "puid2" -> "${response?.category?.id ?: ""}"
                    "puid3" -> "${response?.author?.id ?: ""}"
                    "puid4" -> "0"
                    "pk" -> TextUtils.join(" ", pk)
                    "pd" -> "${nowCal.get(Calendar.DAY_OF_MONTH)}"
                    "pw" -> "${nowCal.get(Calendar.DAY_OF_WEEK)}"
                    "pv" -> "${nowCal.get(Calendar.HOUR_OF_DAY)}"
                    "random_int" -> "${Random().nextInt(Int.MAX_VALUE)}"
                    "random" -> "${Random().nextInt(Int.MAX_VALUE)}"
                    "trackid" -> "${response?.track_id ?: ""}"
                    "preview" -> ""
                    else -> ""
                }

                // replace substitutes every occurrence of this placeholder at once, while the
                // matcher keeps walking the unchanged original; a later match of the same tag
                // finds nothing left to replace, so repeated {{random}} tags all share the first
                // value.
                result = result.replace(group, value)
            }

            // The pmid macro uses %%...%% delimiters, so it is handled outside the regex loop and
            // left untouched when pmid is null.
            if (pmid != null) {
                result = result.replace("%%pmid%%", pmid)
            }

            result
        }

/**
 * Buckets a duration in milliseconds, taken as whole seconds, into codes 0 to 13; for example,
 * 95000 ms is 95 s, which is below 120 but not below 90, so it gives 3.
 */
fun getVideoDurationId(duration: Long): String {
    val durationVal = duration / 1000

    return if (durationVal < 30) "0"
    else if (durationVal < 60) "1"
    else if (durationVal < 90) "2"
    else if (durationVal < 120) "3"
    else if (durationVal < 180) "4"
    else if (durationVal < 240) "5"
    else if (durationVal < 300) "6"
    else if (durationVal < 600) "7"
    else if (durationVal < 900) "8"
    else if (durationVal < 1800) "9"
    else if (durationVal < 3600) "10"
    else if (durationVal < 5400) "11"
    else if (durationVal < 7200) "12"
    else "13"
}

/**
 * Zero width or height gives 4; otherwise the largest size both dimensions reach wins, so 1000x600
 * gives 2, and anything under 400 wide or 225 high gives 5, else 0.
 */
fun getVideoSizeId(width: Int, height: Int) = if (width == 0 || height == 0) "4"
else if (width >= 1280 && height >= 720) "3"
else if (width >= 960 && height >= 540) "2"
else if (width >= 640 && height >= 360) "1"
else if (width < 400 || height < 225) "5"
else "0"
