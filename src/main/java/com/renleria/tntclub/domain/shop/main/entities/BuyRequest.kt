package com.renleria.tntclub.domain.shop.main.entities

import com.google.gson.annotations.SerializedName

/**
 * Setters are private, so values come only from the constructor or from Gson filling fields by
 * reflection.
 */
class BuyRequest(count: Int, email: String?, fio: String?, physicalId: Int?, productId: Int?) {

    @SerializedName("count")
    var count: Int = count
        private set

    @SerializedName("email")
    var email: String? = email
        private set

    @SerializedName("fio")
    var fio: String? = fio
        private set

    @SerializedName("physicalId")
    var physicalId: Int? = physicalId
        private set

    @SerializedName("productId")
    var productId: Int? = productId
        private set
}
