package tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A lock screen alone, as an error response's body holds it.
 */
internal class LockScreenImpl(
    @Expose @SerializedName("detail") override var detail: Detail? = null
) : LockScreen
