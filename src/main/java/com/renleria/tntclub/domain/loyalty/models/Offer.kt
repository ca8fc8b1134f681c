/*
 * Represents an offer as a PostType whose postType is always 2, with seven nullable fields that
 * toString, equals and hashCode all cover. The fields are read-only and start as null in this
 * class.
 */
package com.renleria.tntclub.domain.loyalty.models

import com.renleria.tntclub.domain.entity.PostType

class Offer: PostType {
    /**
     * Fixed at 2 for every Offer instance, whatever its fields hold.
     */
    override val postType: Int
        get() = 2

    override fun toString(): String {
        return "Offer(id=$id, name=$name, reward=$reward, cpl=$cpl, cpa=$cpa, deep_link=$deep_link, favicon=$favicon)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offer) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (reward != other.reward) return false
        if (cpl != other.cpl) return false
        if (cpa != other.cpa) return false
        if (deep_link != other.deep_link) return false
        if (favicon != other.favicon) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so hashCode stays consistent with equals, which also treats two
        // nulls as equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (reward?.hashCode() ?: 0)
        result = 31 * result + (cpl?.hashCode() ?: 0)
        result = 31 * result + (cpa?.hashCode() ?: 0)
        result = 31 * result + (deep_link?.hashCode() ?: 0)
        result = 31 * result + (favicon?.hashCode() ?: 0)
        return result
    }

    val id: Int? = null
    val name: String? = null
    val reward: String? = null
    val cpl: String? = null
    val cpa: String? = null
    val deep_link: String? = null
    val favicon: String? = null
}
