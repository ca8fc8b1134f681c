/*
 * Support settings read from JSON by Gson. Equality, hashing and text form cover all five values.
 */
package com.renleria.tntclub.domain.config.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields by reflection from the JSON keys named in each annotation; private setters
 * block other code from changing them after parsing.
 */
class SupportConfig {

    @SerializedName("channelId")
    var channelId: String? = null
        private set

    @SerializedName("chatUrl")
    var chatUrl: String? = null
        private set

    @SerializedName("companyId")
    var companyId: String? = null
        private set

    @SerializedName("urlOfflineForm")
    var urlOfflineForm: String? = null
        private set

    @SerializedName("urlToSendFile")
    var urlToSendFile: String? = null
        private set

    override fun toString(): String {
        return "SupportConfig(channelId=$channelId, chatUrl=$chatUrl, companyId=$companyId, urlOfflineForm=$urlOfflineForm, urlToSendFile=$urlToSendFile)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportConfig) return false

        if (channelId != other.channelId) return false
        if (chatUrl != other.chatUrl) return false
        if (companyId != other.companyId) return false
        if (urlOfflineForm != other.urlOfflineForm) return false
        if (urlToSendFile != other.urlToSendFile) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null value adds 0, so an instance with every value absent hashes to 0.
        var result = channelId?.hashCode() ?: 0
        result = 31 * result + (chatUrl?.hashCode() ?: 0)
        result = 31 * result + (companyId?.hashCode() ?: 0)
        result = 31 * result + (urlOfflineForm?.hashCode() ?: 0)
        result = 31 * result + (urlToSendFile?.hashCode() ?: 0)
        return result
    }

}
