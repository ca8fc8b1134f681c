/*
 * One star's list data; TYPE 2 is the key ShowAdapter registers StarDelegate under.
 */
package com.renleria.tntclub.screens.stars.list.adapter.ref

import com.renleria.tntclub.domain.entity.PostType

data class StarItem(
        var id: Long,
        val name: String,
        val avatar: String,
        val nameInProject: String
) : PostType {

    override val postType get() = TYPE

    companion object {
        const val TYPE = 2
    }
}
