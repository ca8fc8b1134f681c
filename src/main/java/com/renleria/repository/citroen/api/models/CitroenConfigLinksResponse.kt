/*
 * Carries link strings read by Gson. The property aboutCitroenLink is bound to the JSON key
 * aboutCitroen, and a missing key yields null.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

data class CitroenConfigLinksResponse(
        @SerializedName("rulesJsonUrl") val rulesJsonUrl: String?,
        @SerializedName("rulesHtmlUrl") val rulesHtmlUrl: String?,
        @SerializedName("testdriveLink") val testdriveLink: String?,
        @SerializedName("aboutCitroen") val aboutCitroenLink: String?
)
