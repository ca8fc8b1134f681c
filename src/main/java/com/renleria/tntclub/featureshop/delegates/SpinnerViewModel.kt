/*
 * List item for the spinner row, carrying its order groups and the title to show.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class SpinnerViewModel(
        val orderGroups: List<OrderGroupViewModel>,
        val current: String
): PostType {
    override val postType: Int
        get() = 3

    /**
     * Equality and hashCode use only orderGroups, so items that differ only in current compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (orderGroups == (other as? SpinnerViewModel)?.orderGroups) return true

        return false
    }

    override fun hashCode(): Int {
        return orderGroups.hashCode()
    }
}
