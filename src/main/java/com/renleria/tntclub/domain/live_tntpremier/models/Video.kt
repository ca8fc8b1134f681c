/*
 * Describes one video with mutable, nullable fields that default to null, so an empty instance can
 * be created and filled in later.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

import com.google.gson.annotations.SerializedName

data class Video(
        var id : String? = null,
        var renritecId : String? = null,
        var cover : String? = null,
        var title : String? = null,
        var subtitle : String? = null,
        @SerializedName("videoId") var videoId : String? = null,
        @SerializedName("umaOnly") var isUmaOnly : Boolean? = null,
        @SerializedName("plugUrl") var plugUrl : String? = null,
        @SerializedName("umaContentType") var umaContentType : String? = null,
        @SerializedName("umaShowId") var umaShowId : String? = null,
        @SerializedName("videoUmaTrackId") var videoUmaTrackId : String? = null
)
