/*
 * Holds the data for one merchandise row and reports post type 7, the key under which
 * ShopOrderDetailsAdapter registers MerchDelegate. Equality, hashing and toString cover all four
 * fields by value, so equals-based diffing treats rebuilt posts with the same content as equal.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.adapters

import com.renleria.tntclub.domain.entity.PostType

class MerchPost(
        val imageId: String,
        val title: String,
        val subTitle: CharSequence,
        val couponCode: String?
) : PostType {

    override val postType: Int
        get() = 7

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchPost) return false

        if (imageId != other.imageId) return false
        if (title != other.title) return false
        // subTitle is a CharSequence, so a String and a styled sequence with the same text are not
        // equal.
        if (subTitle != other.subTitle) return false
        if (couponCode != other.couponCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        // A null coupon code contributes 0 to the hash.
        result = 31 * result + (couponCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MerchPost(imageId=$imageId, title=$title, subTitle=$subTitle, couponCode=$couponCode)"
    }
}
