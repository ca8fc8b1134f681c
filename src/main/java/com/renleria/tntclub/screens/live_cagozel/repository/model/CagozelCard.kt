/*
 * Holds one photo entry as returned in QueryPhotoResponse.results. Every field is nullable and
 * mutable, so a deserializer can fill only what the server sends. equals and hashCode use all
 * fourteen fields, so two cards match only when every value agrees, including ids, timestamps,
 * status and description.
 */
package com.renleria.tntclub.screens.live_cagozel.repository.model

class CagozelCard {

    var number: Int? = null
    var image: String? = null
    var avatar: String? = null
    var displayName: String? = null
    var candidate: Boolean? = null
    var winner: Boolean? = null
    var dateCreated: Long? = null
    var dateModerated: Long? = null
    var dateWinner: Long? = null

    var id: String? = null
    var userId: String? = null

    var status: String? = null
    var shared: Boolean? = null
    var description: String? = null

    override fun toString(): String {
        return "CagozelCard(number=$number, image=$image, avatar=$avatar, displayName=$displayName, candidate=$candidate, winner=$winner, dateCreated=$dateCreated, dateModerated=$dateModerated, dateWinner=$dateWinner, id=$id, userId=$userId, status=$status, shared=$shared, description=$description)"
    }

    /**
     * Equality compares fields one by one. Because every field is a var, changing one after a card
     * is stored in a HashSet or used as a map key leaves it in the wrong bucket and it can no
     * longer be found.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CagozelCard) return false

        if (number != other.number) return false
        if (image != other.image) return false
        if (avatar != other.avatar) return false
        if (displayName != other.displayName) return false
        if (candidate != other.candidate) return false
        if (winner != other.winner) return false
        if (dateCreated != other.dateCreated) return false
        if (dateModerated != other.dateModerated) return false
        if (dateWinner != other.dateWinner) return false
        if (id != other.id) return false
        if (userId != other.userId) return false
        if (status != other.status) return false
        if (shared != other.shared) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // For number and image, Kotlin's nullable hashCode extension returns 0 for null, the same
        // as the explicit ?: 0 on the other lines. Each step multiplies by 31 and adds the next
        // hash. For example, number = 1 with every other field null gives 31^13, which wraps
        // within Int range.
        var result = number.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (candidate?.hashCode() ?: 0)
        result = 31 * result + (winner?.hashCode() ?: 0)
        result = 31 * result + (dateCreated?.hashCode() ?: 0)
        result = 31 * result + (dateModerated?.hashCode() ?: 0)
        result = 31 * result + (dateWinner?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (shared?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }
}
