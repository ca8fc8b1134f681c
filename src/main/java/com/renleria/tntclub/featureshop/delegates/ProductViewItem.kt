/*
 * Immutable shop product row for a delegate-based list. The adapter identifies it by a fixed post
 * type, and it is compared by value across all five fields.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

class ProductViewItem(
        val id: Int,
        val imageId: String,
        val price: String,
        val title: String = "",
        val isVisibilityPrice: Boolean
) : PostType {
    /**
     * Constant for every instance, regardless of field values.
     */
    override val postType: Int
        get() = 13290107

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductViewItem) return false

        if (id != other.id) return false
        if (imageId != other.imageId) return false
        if (price != other.price) return false
        if (title != other.title) return false
        if (isVisibilityPrice != other.isVisibilityPrice) return false

        return true
    }

    /**
     * Folds fields in the same order as equals, multiplying by 31 at each step, and the flag adds
     * 1 or 0. Items that are equal by equals therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + imageId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (isVisibilityPrice) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ProductViewItem(id=$id, imageId=$imageId, price=$price, title=$title, isVisibilityPrice=$isVisibilityPrice)"
    }
}
