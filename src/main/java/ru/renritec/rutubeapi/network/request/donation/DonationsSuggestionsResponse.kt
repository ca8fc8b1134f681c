/*
 * Carries the strings returned for the donations whitelist, or null when absent.
 */
package ru.renritec.rutubeapi.network.request.donation

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class DonationsSuggestionsResponse @JvmOverloads constructor(
        val results: List<String>? = null): BaseJsonResponse()
