/*
 * Builds statistics request URLs and bodies by filling {{key}} placeholders in Stat templates from
 * a string map of player and device values. The constructor seeds fixed entries such as device id,
 * OS, a per-instance GUID and the software version. Callers set the public fields, and
 * updateParamMap copies them into the map under a lock. getResolvedPairUrlAndBody refreshes the
 * map first, then resolves the URL (percent-encoding URL values for GET) and, for other methods,
 * the body too. Random numbers and the playback state are computed at substitution time, and
 * leftover placeholders are stripped.
 */
package tech.galvatix.player.internal.feature.statistics.templateparam

import android.content.Context
import android.os.Build
import androidx.collection.ArrayMap
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import tech.galvatix.player.internal.feature.statistics.domain.model.Stat
import tech.galvatix.player.internal.feature.statistics.utils.StatUtils
import tech.galvatix.player.pub.view.UmaPlayerState

internal class TemplateParams(context: Context, deviceId: String, isMobile: Boolean) {
    /**
     * Maps a placeholder name to its substituted text; a null value leaves its placeholder
     * unresolved, so the final strip in getResolvedString removes it.
     */
    private val paramMap: ArrayMap<String, String?> = ArrayMap()

    var isMutedWhenStart: Boolean? = null
    var chunkListUrl: String? = null
    var referer: String? = null
    var playListUrl: String? = null
    var videoId: String? = null
    var viewerId: Int? = null
    var playbackState: UmaPlayerState = UmaPlayerState()
    var fts: Long? = null
    var vts: Long? = null
    var isPlayWhenReady: Boolean? = null
    /**
     * Read by updateParamMap as milliseconds and divided by 1000 for playback.position_s.
     */
    var playbackPositionS: Long? = null
    var isLive: Boolean? = null
    var profile: String? = null
    var bandwidth: Long? = null
    var bitrate: Int? = null
    var appn: String? = null
    var appv: String? = null
    var dvt: String? = null
    var dvid: Int? = null
    var playbackSubs: String? = null

    init {
        referer = StatUtils.getReferer(context)
        paramMap[UUID] = deviceId
        // Decimal String.hashCode of the device id, so the text can be negative.
        paramMap[HASH_UUID] = deviceId.hashCode().toString()
        // Keeps only the leading major.minor and prints it as a Double: "13.1.2" gives "Android
        // 13.1", while "11" has no dot, so the regex leaves it whole and it gives "Android 11.0".
        paramMap[OS] = "Android ${Build.VERSION.RELEASE.replace("(\\d+[.]\\d+)(.*)".toRegex(), "$1").toDouble()}"
        // Random per instance, so each TemplateParams keeps its own GUID for its whole lifetime.
        paramMap[GUID] = java.util.UUID.randomUUID().toString()
        paramMap[DVTP] = DVTP_VALUE
        // Stays "0" until updatePlaybackId stores the current playback id.
        paramMap[PLAYBACK_ID] = "0"
        paramMap[DEVICE_ID] = deviceId
        // todo: change it!
        paramMap[PLAYER_VERSION] = "4.2.0"
        // For example, a mobile device on SDK 33 gives "a_33" and a TV device gives "aTV_33".
        paramMap[ENV_SOFTWARE_VERSION] = "${if (isMobile) "a" else "aTV"}_${Build.VERSION.SDK_INT}"
    }

    /**
     * The first true check wins, so when get(64) and get(4096) are both true the state is
     * "playing"; if no check matches, the result is "paused".
     */
    private fun getPlayerState(): String =
        when {
            playbackState.get(64) -> PLAYING_STATE
            playbackState.get(256) || playbackState.get(1024) -> REBUFFERING_STATE
            playbackState.get(4096) -> FINISH_STATE
            else -> PAUSE_STATE
        }

    /**
     * Both bounds are inclusive, so 1..9 can return 9 and the int range can return Int.MAX_VALUE.
     */
    private fun getRandom(from: Int, to: Int): String = (from..to).random().toString()

    @Suppress("unused")
    fun getResolvedPairUrlAndBody(umaStat: Stat): Pair<String, String?> {
        /* note: Updating of all actual parameters must be here */
        updateParamMap()

        // All spaces are removed from the template and the body before substitution; a missing
        // template or body resolves to an empty string.
        val url = umaStat.urlTemplate?.replace(" ", "") ?: ""
        val body = umaStat.body?.replace(" ", "") ?: ""
        val method = umaStat.method.lowercase()

        // The method is compared after lowercasing. GET sends no body and percent-encodes
        // URL-looking values; other methods resolve both strings without encoding.
        return if (method == GET) {
            Pair(getResolvedString(url, true), null)
        } else {
            Pair(getResolvedString(url), getResolvedString(body))
        }
    }

    /**
     * Does not refresh the map itself, so direct callers see the values from the last
     * updateParamMap call. The exceptions are random numbers and playback.state, which are
     * produced anew on each call.
     */
    fun getResolvedString(templateStr: String, isShielding: Boolean = false): String {
        var resultStr = templateStr
        for ((key, value) in paramMap) {
            val stringToSubstitute = "{{$key}}"
            // Random keys are stored with null values, so their numbers are generated here. Each
            // key gets one value per template, and that value replaces every occurrence of the
            // key.
            val replacement = if (key == RANDOM_NUMBER_1_9) {
                getRandom(from = 1, to = 9)
            } else if (key == RANDOM_INT) {
                getRandom(0, Int.MAX_VALUE)
            } else if (key == PLAYBACK_STATE) {
                getPlayerState()
            } else if (value != null && value.matches(URL_REGEX) && isShielding) {
                shieldUrl(value)
            } else {
                value
            }

            // Null values are skipped, which leaves the placeholder for the strip below.
            if (replacement != null) {
                resultStr = resultStr.replace(stringToSubstitute, replacement)
            }
        }

        // Removes the remaining double-brace tokens that the regex matches, such as keys never put
        // into the map, e.g. {{stub.type}}.
        return resultStr.replace(VALUE_PLACEHOLDER_REGEX, "")
    }

    // TODO probably make private
    fun updateParamMap() {
        // Locks on paramMap so the whole set of fields is written as one batch.
        synchronized(paramMap) {
            // Nullable fields go through toString(), so an unset Boolean or number is written as
            // the text "null" and substituted rather than stripped. Plain String fields stay null
            // and are stripped.
            paramMap[PLAYBACK_LIVE] = isLive.toString()
            paramMap[VIDEO_TYPE] = if (isLive == true) TYPE_LIVE_VALUE else TYPE_VOD_VALUE
            // Only VOD reports seconds, e.g. 125000 gives "125"; a live stream or an unknown
            // isLive writes an empty string.
            paramMap[PLAYBACK_POSITION_S] = if (isLive == false) {
                ((playbackPositionS ?: 0) / 1000).toString()
            } else {
                ""
            }
            paramMap[VIEWER] = viewerId.toString()
            paramMap[VIDEO_ID] = videoId
            paramMap[FRAME_TIME_STAMP] = fts.toString()
            // Copies the fts text written on the line above, so it must stay after that line.
            paramMap[PLAYBACK_POSITION] = paramMap[FRAME_TIME_STAMP]
            paramMap[VISION_TIME_STAMP] = vts.toString()
            paramMap[DOCUMENT_URL] = DOCUMENT_URL_VALUE
            paramMap[PLAYLIST_URL] = playListUrl
            paramMap[PLAYBACK_AUTO_START] = isPlayWhenReady.toString()
            paramMap[PLAYBACK_MUTED] = isMutedWhenStart.toString()
            paramMap[PLAYBACK_STATE] = getPlayerState()
            paramMap[PLAYBACK_CHUNK_LIST_URL] = chunkListUrl
            paramMap[PLAYBACK_BITRATE] = bitrate.toString()
            paramMap[PLAYBACK_BANDWIDTH] = bandwidth.toString()
            // These keys are kept as null entries so that getResolvedString generates their values
            // on each call.
            paramMap[RANDOM_NUMBER_1_9] = null
            paramMap[RANDOM_INT] = null
            paramMap[PROFILE] = profile
            paramMap[DOCUMENT_REFERRER] = referer
            paramMap[PLAYBACK_SUBS] = playbackSubs
            paramMap[APPN] = appn
            paramMap[APPV] = appv
            paramMap[DVID] = dvid.toString()
            paramMap[DVT] = dvt
        }
    }

    /**
     * Uses UTF-8 form encoding, so a space inside a value would become '+'.
     */
    private fun shieldUrl(value: String) = URLEncoder.encode(value, StandardCharsets.UTF_8.name())

    fun updatePlaybackChained(isFinished: Boolean) {
        // The stored flag is inverted: a content load (false) stores "true", and a finish stores
        // "false".
        paramMap[PLAYBACK_CHAINED] = (!isFinished).toString()
    }

    fun updatePlaybackId(playbackId: Long) {
        paramMap[PLAYBACK_ID] = playbackId.toString()
    }

    private companion object {
        const val GET = "get"

        const val UUID = "UUID"
        const val HASH_UUID = "hash_uuid"
        const val OS = "os"
        const val GUID = "GUID"
        const val DVTP = "dvtp"
        const val PLAYBACK_ID = "playback_id"
        const val STUB_TYPE = "stub.type"
        const val STUB_STATE = "stub.state"
        const val STUB_ID = "stub.id"
        const val DEVICE_ID = "device_id"
        const val PLAYER_VERSION = "player_version"
        const val ENV_SOFTWARE_VERSION = "env.software_version"
        const val DVTP_VALUE = "3"
        const val PLAYBACK_LIVE = "playback.live"
        const val VIDEO_TYPE = "video_type"
        const val TYPE_LIVE_VALUE = "1"
        const val TYPE_VOD_VALUE = "2"
        const val PLAYBACK_POSITION_S = "playback.position_s"
        const val VIEWER = "viewer"
        const val VIDEO_ID = "video_id"
        const val FRAME_TIME_STAMP = "fts"
        const val PLAYBACK_POSITION = "playback.position"
        const val VISION_TIME_STAMP = "vision_time_stamp"
        const val DOCUMENT_URL = "document_url"
        const val DOCUMENT_URL_VALUE = ""
        const val PLAYLIST_URL = "playlist_url"
        const val PLAYBACK_AUTO_START = "playback.autostart"
        const val PLAYBACK_MUTED = "playback.muted"
        const val PLAYBACK_STATE = "playback.state"
        const val PLAYBACK_CHUNK_LIST_URL = "playback.chunklist_url"
        const val PLAYBACK_BITRATE = "playback.bitrate_kbps"
        const val PLAYBACK_BANDWIDTH = "playback.bandwidth_kbps"
        const val PROFILE = "profile"
        const val DOCUMENT_REFERRER = "document_referer"
        const val RANDOM_NUMBER_1_9 = "random_number"
        const val RANDOM_INT = "random_int"
        const val PLAYBACK_CHAINED = "playback.chained"
        const val PLAYBACK_SUBS = "playback.subs"
        const val APPN = "appn"
        const val APPV = "appv"
        const val DVID = "dvid"
        const val DVT = "dvt"

        const val PAUSE_STATE = "paused"
        const val PLAYING_STATE = "playing"
        const val REBUFFERING_STATE = "rebuffering"
        const val FINISH_STATE = "finished"

        const val COUNTERS_TOTAL_PLAYBACK_DURATION_S = "counters.total.playback.duration_s"
        const val COUNTERS_TOTAL_PLAYBACK_DURATION_RATION = "counters.total.playback.duration_ratio"
        const val COUNTERS_DELTA_PLAYBACK_DURATION_S = "counters.delta.playback.duration_s"
        const val COUNTERS_DELTA_REBUFFERING_COUNT = "counters.delta.rebuffering.count"
        const val COUNTERS_DELTA_REBUFFERING_DURATION_S = "counters.delta.rebuffering.duration_s"
        const val COUNTERS_DELTA_BITRATE_CHANGE_UP_COUNT = "counters.delta.bitrate_change.up_count"
        const val COUNTERS_DELTA_BITRATE_CHANGE_DOWN_COUNT = "counters.delta.bitrate_change.down_count"
        const val COUNTERS_DELTA_SEEK_COUNT = "counters.delta.seek.count"

        const val ADVERT = "advert"

        internal val VALUE_PLACEHOLDER_REGEX = "\\{{2}[^{{2}]+\\}{2}".toRegex()
        internal val URL_REGEX = "[\\w]+://[\\w]+.*".toRegex()

        /**
         * Marks the player state names reported in statistics templates.
         */
        @Target(AnnotationTarget.TYPE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class PlayerStateForStatistic
    }
}
