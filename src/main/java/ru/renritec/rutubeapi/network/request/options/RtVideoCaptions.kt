/*
 * One caption track with its language title and file, Serializable so it can go through Java
 * object serialization.
 */
package ru.renritec.rutubeapi.network.request.options

import java.io.Serializable

data class RtVideoCaptions(
    val langTitle: String,
    val file: String
) : Serializable
