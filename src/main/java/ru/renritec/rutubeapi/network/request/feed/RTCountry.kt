/*
 * Serializable country record with an optional two-letter code and name.
 */
package ru.renritec.rutubeapi.network.request.feed

import java.io.Serializable

data class RTCountry(val two_letter: String? = null, val name: String? = null) : Serializable
