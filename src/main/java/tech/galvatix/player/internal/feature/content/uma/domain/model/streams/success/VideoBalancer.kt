package tech.galvatix.player.internal.feature.content.uma.domain.model.streams.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * VideoBalancer object for stream api.
 */
class VideoBalancer(
    @Expose @SerializedName("default") val default: String?,
    @Expose @SerializedName("json") val json: String?,
)
