/*
 * Same nullable fields as Donation, declared as a separate serializable type.
 */
package ru.renritec.rutubeapi.network.request.profile

import java.io.Serializable

data class RtProfileDonations(
    val url: String? = null,
    val link_label: String? = null,
    val link_label_short: String? = null
) : Serializable
