/*
 * Holds the JSON reply to the donation save: the user's appearance fields and saved donations, all
 * null by default except kind_sign_for_user, which defaults to false.
 */
package ru.renritec.rutubeapi.network.request.donation

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse
import ru.renritec.rutubeapi.network.request.profile.Donation

class DonationsSaveResponse(
    val bgcolor: String? = null,
    val image: String? = null,
    val default_image: String? = null,
    val cover_image: String? = null,
    val avatar_image: String? = null,
    val donations: List<Donation>? = null,
    val kind_sign_for_user: Boolean = false
) : BaseJsonResponse()
