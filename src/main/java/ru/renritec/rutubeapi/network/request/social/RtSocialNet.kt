/*
 * Serializable pair of a social network's numeric id and its name value.
 */
package ru.renritec.rutubeapi.network.request.social

import java.io.Serializable

class RtSocialNet(
    val id: Int? = null,
    val name: RtAvailableSocialNets? = null
) : Serializable
