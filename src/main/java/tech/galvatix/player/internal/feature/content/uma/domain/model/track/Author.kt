package tech.galvatix.player.internal.feature.content.uma.domain.model.track

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Author object for track info api.
 */
class Author(
    @Expose val id: Int?,
    @Expose val url: String?,
    @Expose val accounts: Array<Account>?,
    @Expose val logo: Any?,
    @Expose @SerializedName("name") val name: String?
)
