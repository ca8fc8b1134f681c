/*
 * Item carrying a title string; its postType of 10 equals BonusVoteBigTitleDelegate's id.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

data class BigTitlePost(val title: String) : PostType
{
    override val postType: Int
        get() = 10
}
