/*
 * Gson model of the ad config response; the feed, secret and video getters each build a new AdFox
 * on every access, so placement counters start at zero each time.
 */
package com.renleria.tntclub.domain.config.models

import com.google.gson.annotations.SerializedName

data class AdFoxResponse(
    @SerializedName("toShowInVideo")
    val toShowInVideo: Boolean?,
    @SerializedName("defaultFields")
    val default: Map<String, String>?,
    @SerializedName("feed")
    val feedParams: List<Ad>?,
    @SerializedName("secret")
    val secretParams: List<Ad>?,
    @SerializedName("video")
    val videoParams: List<Ad>?,
    @SerializedName("blockId")
    val blockId: String?
) {
    val feedParameters: AdFox
        get() {
            // Null entries that Gson may leave in the list are dropped before mapping.
            val list = feedParams.orEmpty().filterNotNull()

            return mapAdList(list)
        }

    val secretParameters: AdFox
        get() {
            val list = secretParams.orEmpty().filterNotNull()

            return mapAdList(list)
        }

    val videoParameters: AdFox
        get() {
            val list = videoParams.orEmpty().filterNotNull()

            return mapAdList(list)
        }


    private fun mapAdList(list: List<Ad>): AdFox {
        val finalList = list.map { adResponse: Ad ->
            val displayConfiguration = adResponse.config

            // Absent values give step 1, offset 0 and count 0; a count of 0 makes
            // AdDisplayConfig.isCanInsertAd return false for every position.
            val step = displayConfiguration?.step ?: 1
            val offset = displayConfiguration?.offset ?: 0
            val count = displayConfiguration?.count ?: 0

            val config = AdDisplayConfig(
                step = step,
                offset = offset,
                count = count
            )

            val fields = adResponse.fields

            val resultFields = mutableMapOf<String, String>()
            val defaultFieldsFixed = replaceDefaultsWithConfigValue(default)
            val fieldsFixed = replaceDefaultsWithConfigValue(fields)

            // Defaults go in first so an ad's own field wins on a shared key: defaults {a=1, b=2}
            // with fields {b=3} yield {a=1, b=3}.
            resultFields.putAll(defaultFieldsFixed)
            resultFields.putAll(fieldsFixed)

            AdItem(
                config = config,
                fields = resultFields
            )
        }

        return AdFox(
            blockId = blockId.orEmpty(),
            adItemList = finalList
        )
    }

    /**
     * Treats a null map as empty, drops null keys and turns null values into empty strings.
     */
    private fun <K> replaceDefaultsWithConfigValue(map: Map<K, String>?): Map<K, String> {
        return map.orEmpty()
            .filterKeys { it != null }
            .mapValues { entry ->
                val value = entry.value
                value ?: ""
            }
    }
}
