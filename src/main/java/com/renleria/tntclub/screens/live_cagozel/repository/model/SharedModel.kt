/*
 * Request body naming the card whose share is recorded. id may be null, and equality and hash
 * follow id alone.
 */
package com.renleria.tntclub.screens.live_cagozel.repository.model

class SharedModel(val id: String?) {
    override fun toString(): String {
        return "SharedModel(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedModel) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
