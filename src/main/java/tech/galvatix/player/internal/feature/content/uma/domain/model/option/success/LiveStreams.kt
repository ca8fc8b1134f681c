/*
 * Groups live stream lists by protocol as Gson reads them.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveStreams {
    @SerializedName("hds")
    @Expose
    var hds: List<Hd>? = null

    /**
     * The JSON key is hls, but code reads this list as hlsArray.
     */
    @SerializedName("hls")
    @Expose
    var hlsArray: List<Hls>? = null

}
