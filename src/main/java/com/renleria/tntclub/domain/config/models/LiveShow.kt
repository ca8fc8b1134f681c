/*
 * Gson model of a live show: a player type plus a renritecVideoId and umaVideoUrl; equality and
 * hash cover all three fields.
 */
package com.renleria.tntclub.domain.config.models

import com.google.gson.annotations.SerializedName

class LiveShow(
    @SerializedName("playerType")
    val playerType: PlayerType?
) {
    @SerializedName("renritecVideoId")
    val renritecVideoId: String? = ""
    @SerializedName("umaVideoUrl")
    val umaVideoUrl: String? = ""

    override fun toString(): String {
        return "LiveShow(playerType=$playerType, renritecVideoId=$renritecVideoId, umaVideoUrl=$umaVideoUrl)"
    }

    /**
     * Compares by value, so two instances parsed from the same JSON count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveShow) return false

        if (playerType != other.playerType) return false
        if (renritecVideoId != other.renritecVideoId) return false
        if (umaVideoUrl != other.umaVideoUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a null value gives 0, so null fields still hash without throwing.
        var result = playerType.hashCode()
        result = 31 * result + renritecVideoId.hashCode()
        result = 31 * result + umaVideoUrl.hashCode()
        return result
    }
}
