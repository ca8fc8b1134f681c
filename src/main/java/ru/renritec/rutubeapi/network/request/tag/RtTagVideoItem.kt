/*
 * Holds a tag's name, which may be null, as a Serializable value.
 */
package ru.renritec.rutubeapi.network.request.tag

import java.io.Serializable

data class RtTagVideoItem(
    val name: String? = null
) : Serializable
