/*
 * status starts as "error" when an instance is built through the constructor. Equality and hashing
 * depend on status alone.
 */
package com.renleria.tntclub.screens.live_cagozel.repository.model

class CheckResponse {
    val status: String? = "error"

    override fun toString(): String {
        return "CheckResponse(status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckResponse) return false

        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        return status?.hashCode() ?: 0
    }
}
