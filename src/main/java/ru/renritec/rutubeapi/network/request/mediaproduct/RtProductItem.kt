/*
 * Pairs a nullable product id with its media details, both optional.
 */
package ru.renritec.rutubeapi.network.request.mediaproduct

import java.io.Serializable

data class RtProductItem(
    val id: Int? = null,
    val media: RtProductMedia? = null
) : Serializable
