/*
 * Holds a block's ad items; resetAdCounts restarts every item's placement counter.
 */
package com.renleria.tntclub.domain.config.models

data class AdFox(
    val blockId: String,
    val adItemList: List<AdItem>
) {
    fun resetAdCounts() {
        adItemList.forEach { it.config.resetCurrentCount() }
    }
}
