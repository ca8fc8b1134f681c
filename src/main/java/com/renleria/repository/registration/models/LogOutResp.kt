/*
 * Gson fills the logout URL from the reply's logoutUrl field, and outside code can only read it.
 */
package com.renleria.repository.registration.models

import com.google.gson.annotations.SerializedName

class LogOutResp {
    @SerializedName("logoutUrl")
    var logOutUrl: String? = null
        private set
}
