/*
 * Wraps the big title text with value equality, hashing and a readable text form.
 */
package com.renleria.tntclub.domain.bonusvoting.entity.config_items

class BigTitle(val text: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is BigTitle -> {
                text == other.text
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        // Delegates to the text so equal titles hash alike.
        return text.hashCode()
    }

    override fun toString(): String {
        return "BigTitle(text=$text)"
    }
}
