/*
 * Request body for the set-winner endpoint, holding the card id plus hack. hack is never assigned
 * and so stays null, which means equality and hash effectively rest on id alone.
 */
package com.renleria.tntclub.screens.live_cagozel.repository.model

class SetWinnerModel(val id: String) {
    val hack: Boolean? = null

    override fun toString(): String {
        return "SetWinnerModel(id=$id, hack=$hack)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetWinnerModel) return false

        if (id != other.id) return false
        if (hack != other.hack) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (hack?.hashCode() ?: 0)
        return result
    }
}
