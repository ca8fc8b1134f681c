/*
 * The parsed reply of GetReactionsRequest: every reaction, the user's own reaction if there is
 * one, and a total. userReaction and total may be null.
 */
package ru.renritec.rutubeapi.network.request.reactions

import com.google.gson.annotations.SerializedName

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class ReactionsResponse(
    @SerializedName("reactions")
    val reactions: List<Reaction> = emptyList(),

    @SerializedName("user_reaction")
    val userReaction: Reaction? = null,

    @SerializedName("total")
    val total: Int? = null
) : BaseJsonResponse()
