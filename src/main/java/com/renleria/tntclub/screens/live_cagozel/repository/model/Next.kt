/*
 * Wraps the refs string held in QueryPhotoResponse.next. Equality and hash depend on refs only,
 * and a null refs hashes to 0.
 */
package com.renleria.tntclub.screens.live_cagozel.repository.model

class Next {
    var refs: String? = null

    override fun toString(): String {
        return "Next(refs=$refs)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Next) return false

        if (refs != other.refs) return false

        return true
    }

    override fun hashCode(): Int {
        return refs?.hashCode() ?: 0
    }
}
