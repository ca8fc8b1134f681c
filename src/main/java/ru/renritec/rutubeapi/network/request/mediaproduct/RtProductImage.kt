/*
 * Holds one product image as a nullable image string and type.
 */
package ru.renritec.rutubeapi.network.request.mediaproduct

import java.io.Serializable

data class RtProductImage(
    val image: String? = null,
    val type: String? = null
) : Serializable
