package com.renleria.repository.shop.api.address.models

import com.google.gson.annotations.SerializedName

class RemoveAddressRequest(addressId: Int) {
    /**
     * Serialized under the JSON name addressId.
     */
    @SerializedName("addressId")
    var addressId = addressId
        private set
}
