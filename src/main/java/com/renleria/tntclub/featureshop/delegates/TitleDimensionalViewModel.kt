/*
 * Title item carrying a text size in sp, reported with post type 10. Both fields can be read from
 * outside but can only be set inside the class.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

class TitleDimensionalViewModel : PostType {

    var title: String? = null
        private set
    var sizeSp: Float = 0f
        private set

    override val postType: Int
        get() = 10

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleDimensionalViewModel) return false

        if (title != other.title) return false
        // compareTo is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which matches Float.hashCode.
        if (sizeSp.compareTo(other.sizeSp) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + sizeSp.hashCode()
        return result
    }

    override fun toString(): String {
        return "TitleDimensionalViewModel(title=$title, sizeSp=$sizeSp)"
    }
}
