/*
 * Holds the numeric rule, appearance and theme ids that Gson reads; absent keys stay null.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Meta {
    /**
     * Typed Any, unlike the Int ids below, so a JSON 7 arrives as the Double 7.0.
     */
    @SerializedName("advert_rule_id")
    @Expose
    var advertRuleId: Any? = null

    @SerializedName("appearance_id")
    @Expose
    var appearanceId: Int? = null

    @SerializedName("quality_rule_id")
    @Expose
    var qualityRuleId: Int? = null

    @SerializedName("stat_rule_id")
    @Expose
    var statRuleId: Int? = null

    @SerializedName("theme_id")
    @Expose
    var themeId: Int? = null
}
