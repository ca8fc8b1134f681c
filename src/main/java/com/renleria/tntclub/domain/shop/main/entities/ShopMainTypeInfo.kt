/*
 * Describes one section on the shop main screen: an order type with its title, image and
 * description. equals, hashCode and toString each cover all four fields.
 */
package com.renleria.tntclub.domain.shop.main.entities

class ShopMainTypeInfo(
        val type: OrderType,
        val title: String,
        val image: String,
        val description: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopMainTypeInfo) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Starts from the type's hash, then folds in each string with multiplier 31, so objects that
     * are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShopMainTypeInfo(type=$type, title=$title, image=$image, description=$description)"
    }

}
