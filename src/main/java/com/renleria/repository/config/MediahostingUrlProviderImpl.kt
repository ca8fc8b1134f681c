/*
 * Builds image URLs from the media hosting base in the current config, and returns an empty string
 * when there is no config or no base.
 */
package com.renleria.repository.config

import com.renleria.tntclub.common.image_loader.MediahostingUrlProvider
import com.renleria.tntclub.domain.config.ConfigRepository

class MediahostingUrlProviderImpl(private val configRepository: ConfigRepository) : MediahostingUrlProvider {
    private val MEDIAHOSTING_PATH = "mediahosting/image"

    override fun getBaseUrl() : String {
        return configRepository.getConfig()?.mediahosting ?: ""
    }

    override fun createUrlById(id: String, suffix: String, displayWidth: Int, displayHeight: Int): String {
        val mediahosting: String = configRepository.getConfig()?.mediahosting ?: return ""

        // The base is joined with no separator, so it must end with a slash.
        var url = "$mediahosting$MEDIAHOSTING_PATH"
        if (suffix.isNotBlank()) {
            url += "/$suffix"
            // Example with suffix "crop": width 300 and height 200 give "/crop/w_300,h_200/" + id,
            // while width 0 and height 200 give "/crop/h_200/" + id.
            val separator = if (displayWidth > 0) "," else "/"
            url += "${if (displayWidth > 0) "/w_$displayWidth" else ""}${if (displayHeight > 0) "${separator}h_$displayHeight" else ""}"
        }
        url += "/$id"
        return url
    }
}
