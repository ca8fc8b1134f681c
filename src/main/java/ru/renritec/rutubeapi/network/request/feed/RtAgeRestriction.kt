/*
 * Serializable age restriction holding an optional age and logo string.
 */
package ru.renritec.rutubeapi.network.request.feed

import java.io.Serializable

data class RtAgeRestriction(val age: Int? = null, val logo: String? = null): Serializable
