/*
 * Gson model of a socket message naming a voting by id and view name.
 */
package com.renleria.tntclub.featurewebsocket

import com.google.gson.annotations.SerializedName

class SocketResponse {
    @SerializedName("voting_id")
    val votingId: Int = 0
    @SerializedName("view_name")
    val votingName: String? = null
}
