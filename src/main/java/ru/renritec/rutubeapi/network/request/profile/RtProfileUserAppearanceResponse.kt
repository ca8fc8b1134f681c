/*
 * Carries the appearance reply: an optional donations list and an optional kind_sign_for_user
 * flag.
 */
package ru.renritec.rutubeapi.network.request.profile

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtProfileUserAppearanceResponse(val donations: List<RtProfileDonations>? = null, val kind_sign_for_user: Boolean? = null) : BaseJsonResponse()
