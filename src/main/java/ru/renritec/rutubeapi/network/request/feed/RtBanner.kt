/*
 * Serializable banner record whose width and height arrive as strings and become an aspect ratio
 * on every read.
 */
package ru.renritec.rutubeapi.network.request.feed

import java.io.Serializable

data class RtBanner(val id: Long? = null,
                    val picture: String? = null,
                    var target: String? = null,
                    val labels: List<String>? = null,
                    val width: String? = null,
                    val height: String? = null) : Serializable {
    val ratio: Double
        get() {
            val a = width?.toDouble()
            val b = height?.toDouble()
            val ratio = if (a != null && b != null) a / b else 0.0
            return ratio
        }
}
