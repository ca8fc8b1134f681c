/*
 * Header entry holding an image URL; TYPE 1 routes it to StarsHeaderDelegate.
 */
package com.renleria.tntclub.screens.stars.list.adapter.ref

import com.renleria.tntclub.domain.entity.PostType

data class StarsHeaderItem(val imageUrl: String) : PostType {

    override val postType get() = TYPE

    companion object {
        const val TYPE = 1
    }
}
