package tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * LiveStreams object for stream api.
 */
class LiveStreams(
    @Expose @SerializedName("hds") val hds: Array<Any?>?,
    @Expose @SerializedName("hls") val hlsArray: Array<Hls?>?,
)
