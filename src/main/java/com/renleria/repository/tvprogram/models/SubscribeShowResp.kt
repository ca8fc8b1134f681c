/*
 * Result of a subscribe or unsubscribe call, filled by Gson; its setters are private.
 */
package com.renleria.repository.tvprogram.models

import com.google.gson.annotations.SerializedName

class SubscribeShowResp {

    @SerializedName("success")
    var isSuccess: Boolean = false
        private set

    var errors: List<String>? = null
        private set
}
