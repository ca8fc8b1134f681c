package com.renleria.tntclub.domain.shop.main.entities

import com.google.gson.annotations.SerializedName

/**
 * Setters are private, so values come only from defaults or from Gson filling fields by
 * reflection.
 */
class BuyRequest {
    @SerializedName("count")
    var count: Int = 0
        private set

    @SerializedName("email")
    var email: String? = null
        private set

    @SerializedName("fio")
    var fio: String? = null
        private set

    @SerializedName("physicalId")
    var physicalId: Int? = null
        private set

    @SerializedName("productId")
    var productId: Int? = null
        private set
}
