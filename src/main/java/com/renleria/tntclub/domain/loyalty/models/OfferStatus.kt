/*
 * Lists offer statuses; Gson reads and writes them as the annotated lowercase strings.
 */
package com.renleria.tntclub.domain.loyalty.models

import com.google.gson.annotations.SerializedName

enum class OfferStatus {
    @SerializedName("open")
    OPEN,
    @SerializedName("approved")
    APPROVED,
    @SerializedName("reject")
    REJECT
}
