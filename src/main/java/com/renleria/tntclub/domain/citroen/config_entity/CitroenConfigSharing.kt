/*
 * Groups sharing data as an image id, a message and a hashtag for each of the vk and fb variants.
 */
package com.renleria.tntclub.domain.citroen.config_entity

data class CitroenConfigSharing(
        val vkImageId: String,
        val fbImageId: String,
        val vkMessage: String,
        val fbMessage: String,
        val vkHashTag: String,
        val fbHashTag: String
)
