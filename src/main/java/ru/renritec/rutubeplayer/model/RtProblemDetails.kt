/*
 * Optional url, server name and response code, each defaulting to null.
 */
package ru.renritec.rutubeplayer.model

data class RtProblemDetails(
    val url: String? = null,
    val videoServer: String? = null,
    val responseCode: Int? = null
)
