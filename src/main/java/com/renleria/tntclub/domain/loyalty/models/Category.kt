/*
 * Holds a category with a caller-supplied name, while id starts at 0 and logo at a fixed string.
 * equals and hashCode both use id, name and logo, so equal categories hash alike.
 */
package com.renleria.tntclub.domain.loyalty.models

class Category(val name: String) {
    val id: Int = 0
    val logo: String? = "https://static.example/images/?id=451524"

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null logo adds 0 to the hash.
        result = 31 * result + (logo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Category(id=$id, name=$name, logo=$logo)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (logo != other.logo) return false

        return true
    }
}
