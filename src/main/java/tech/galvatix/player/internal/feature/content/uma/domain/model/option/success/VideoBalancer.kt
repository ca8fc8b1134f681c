package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Internal class for video balancers
 */

class VideoBalancer(
  @SerializedName("default")
  @Expose
  val default: String?,

  @SerializedName("m3u8")
  @Expose
  val m3u8: String?,

  @SerializedName("mpd")
  @Expose
  val mpd: String?,
)
