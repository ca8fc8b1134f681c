/*
 * Describes one purchasable product group with an id, order type, texts, image id and an integer
 * price. priceForView starts as price converted to Double but is mutable, so it can later differ
 * from price. equals, hashCode and toString each cover all seven fields, priceForView included.
 */
package com.renleria.tntclub.domain.shop.main.entities

class ProductGroup(
        val id: Int,
        val type: OrderType,
        val title: String,
        val imageId: String,
        val price: Int,
        val description: String,
        var priceForView: Double = price.toDouble()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductGroup) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (imageId != other.imageId) return false
        if (price != other.price) return false
        if (description != other.description) return false
        if (priceForView.compareTo(other.priceForView) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + price
        result = 31 * result + description.hashCode()
        // Because priceForView is a var, changing it after this object is stored in a hash set or
        // used as a map key changes its hash, and the collection will no longer find it.
        result = 31 * result + priceForView.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductGroup(id=$id, type=$type, title=$title, imageId=$imageId, price=$price, description=$description, priceForView=$priceForView)"
    }
}
