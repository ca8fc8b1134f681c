package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * The delivery address shown on a release screen; empty strings for missing parts.
 */
data class AddressViewModel(
        val id: Int,
        val index: String,
        val country: String,
        val city: String,
        val street: String,
        val house: String,
        val build: String,
        val apartment: String
) : PostType {
    override val postType: Int = 2
}
