package tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Hls object for stream api.
 */
class Hls(
    @Expose @SerializedName("url") val url: String?,
    @Expose @SerializedName("is_dvr") val isDvr: Boolean?,
    @Expose @SerializedName("is_video") val isVideo: Boolean?,
    @Expose @SerializedName("is_audio") val isAudio: Boolean? = null
)
