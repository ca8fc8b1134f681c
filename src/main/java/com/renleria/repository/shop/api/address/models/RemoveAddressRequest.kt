package com.renleria.repository.shop.api.address.models

import com.google.gson.annotations.SerializedName

class RemoveAddressRequest {
    /**
     * Serialized under the JSON name addressId; an unset value is sent as 0.
     */
    @SerializedName("addressId")
    var addressId = 0
        private set
}
