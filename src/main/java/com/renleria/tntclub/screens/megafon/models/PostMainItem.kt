/*
 * Row item with a type string, an icon id, a title and a subtitle; it reports postType 2.
 */
package com.renleria.tntclub.screens.megafon.models

import com.renleria.tntclub.domain.entity.PostType

data class PostMainItem(val type: String, val iconId: Int, val title: String, val subTitle: String) : PostType {
    override val postType: Int get() = 2
}
