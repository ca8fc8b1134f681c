/*
 * Enumerates the three status strings a voting can carry.
 */
package com.renleria.tntclub.screens.epica.repository.model

import com.google.gson.annotations.SerializedName

enum class EpicaStatus(val value: String) {
    /**
     * SerializedName makes Gson map the JSON string to the constant, and value holds the same
     * string.
     */
    @SerializedName("VOTE")
    VOTE("VOTE"),

    @SerializedName("VOTEANDRESULTS")
    VOTEANDRESULTS("VOTEANDRESULTS"),

    @SerializedName("NOTHING")
    NOTHING("NOTHING")
}
