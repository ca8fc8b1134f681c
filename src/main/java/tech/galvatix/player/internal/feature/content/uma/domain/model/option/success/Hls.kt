/*
 * Describes one entry of the hls list that Gson reads, with audio, video and DVR flags beside its
 * URL. Its fields mirror Hd one for one.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Hls {
    @SerializedName("is_audio")
    @Expose
    var isAudio: Boolean? = null

    @SerializedName("is_dvr")
    @Expose
    var isDvr: Boolean? = null

    @SerializedName("is_video")
    @Expose
    var isVideo: Boolean? = null

    @SerializedName("url")
    @Expose
    var url: String? = null
}
