/*
 * Spacer item equal by its small flag alone; the default false selects the taller break height in
 * EpicaBreakDelegate.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

class EpicaBreakPost(val small: Boolean = false) : PostType {

    override val postType: Int get() = 8
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpicaBreakPost) return false
        return small == other.small
    }

    /**
     * The hash maps true to 1 and false to 0, matching equals.
     */
    override fun hashCode(): Int {
        return if (small) 1 else 0
    }

    override fun toString(): String {
        return "EpicaBreakPost(small=$small)"
    }
}
