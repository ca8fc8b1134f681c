package com.renleria.tntclub.domain.bonusvoting.entity.config_items

/**
 * Wraps the header image URL with value equality, hashing and a readable text form.
 */
class Header(val imageUrl: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is Header -> {
                imageUrl == other.imageUrl
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        // Uses the URL's hash, matching equals, which compares only the URL.
        return imageUrl.hashCode()
    }

    override fun toString(): String {
        return "Header(imageUrl=$imageUrl)"
    }
}
