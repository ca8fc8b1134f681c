/*
 * Holds one filming date for an invite: an id, a date stored as a Long and a count of available
 * places. Equality covers all three fields.
 */
package com.renleria.tntclub.domain.shop.invites.products.entities

class FilmingDate(
        val id: Int,
        val date: Long,
        val availablePlaces: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilmingDate) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (availablePlaces != other.availablePlaces) return false

        return true
    }

    /**
     * Folds the fields together with multiplier 31, so objects that are equal under equals always
     * get the same hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + date.hashCode()
        result = 31 * result + availablePlaces
        return result
    }

    override fun toString(): String {
        return "FilmingDate(id=$id, date=$date, availablePlaces=$availablePlaces)"
    }

}
