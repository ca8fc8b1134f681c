/*
 * Mutable holder that Gson fills from one account entry of an author in the track info payload;
 * absent keys leave fields null.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.track

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Account object for track info api.
 */
class Account {
    @Expose @SerializedName("is_deleted") var isDeleted: String? = null
    @Expose var net: Int? = null
    @Expose var phone: Any? = null
    @Expose var uid: String? = null
}
