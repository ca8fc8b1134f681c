/*
 * Holds a Gson-read access verdict; keys missing from the JSON leave their fields null.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AclAccess {
    @SerializedName("allowed")
    @Expose
    var allowed: Boolean? = null

    /**
     * Typed Any, so a JSON 403 arrives as the Double 403.0.
     */
    @SerializedName("err_code")
    @Expose
    var errCode: Any? = null

    @SerializedName("err_text")
    @Expose
    var errText: String? = null
}
