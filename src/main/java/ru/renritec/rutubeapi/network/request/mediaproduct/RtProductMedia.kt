/*
 * Describes product media: every field is nullable and defaults to null, so missing values stay
 * null.
 */
package ru.renritec.rutubeapi.network.request.mediaproduct

import java.io.Serializable

data class RtProductMedia(
    val description: String? = null,
    val id: Int? = null,
    val images: List<RtProductImage>? = null,
    val name: String? = null,
    val picture: String? = null,
    val showcase: Int? = null
) : Serializable
