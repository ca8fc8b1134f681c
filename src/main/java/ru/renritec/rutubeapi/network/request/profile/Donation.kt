/*
 * Serializable donation link holding a url and full and short labels.
 */
package ru.renritec.rutubeapi.network.request.profile

import java.io.Serializable

data class Donation(
    val url: String? = null,
    val link_label: String? = null,
    val link_label_short: String? = null
) : Serializable
