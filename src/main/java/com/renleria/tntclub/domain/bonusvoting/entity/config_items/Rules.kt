/*
 * Wraps an ordered list of rule strings with value equality, hashing and text form.
 */
package com.renleria.tntclub.domain.bonusvoting.entity.config_items

class Rules(val list: List<String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is Rules -> {
                // Order matters: the same rules in a different order are unequal.
                list == other.list
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "Rules(list=$list)"
    }


}
