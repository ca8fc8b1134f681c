/*
 * Holds one page of cards from the list endpoints: a next holder plus results, which is empty when
 * built through the constructor. Equality compares next, then the list element by element through
 * CagozelCard.equals.
 */
package com.renleria.tntclub.screens.live_cagozel.repository.model

class QueryPhotoResponse {
    val next: Next? = null
    val results: List<CagozelCard> = emptyList()

    override fun toString(): String {
        return "QueryPhotoResponse(next=$next, results=$results)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryPhotoResponse) return false

        if (next != other.next) return false
        if (results != other.results) return false

        return true
    }

    override fun hashCode(): Int {
        var result = next?.hashCode() ?: 0
        // results may still be null when the deserializer leaves it unset
        result = 31 * result + (results?.hashCode() ?: 0)
        return result
    }
}
