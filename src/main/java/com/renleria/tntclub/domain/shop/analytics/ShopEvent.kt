/*
 * Holds an analytics event's label and name, both null at first and settable only inside the
 * class. equals and hashCode compare both fields, and toString prints them.
 */
package com.renleria.tntclub.domain.shop.analytics

class ShopEvent {

    var label: String? = null
        private set
    var name: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopEvent) return false

        if (label != other.label) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Combines label and name with factor 31 to match equals, and a null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShopEvent(label=$label, name=$name)"
    }

}
