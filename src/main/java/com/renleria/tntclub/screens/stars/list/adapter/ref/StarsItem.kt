/*
 * One row of stars; id keys the row's saved scroll position, and TYPE is 36.
 */
package com.renleria.tntclub.screens.stars.list.adapter.ref

import com.renleria.tntclub.domain.entity.PostType

data class StarsItem(
        val id: String,
        val stars: List<StarItem>
) : PostType {

    override val postType get() = TYPE
    
    companion object {
        const val TYPE = 36
    }
}
