/*
 * Extends the PostType adapter delegate with an integer id, which BonusVoteAdapter uses as the
 * delegate's registration key.
 */
package com.renleria.tntclub.bonusvote.adapters

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.domain.entity.PostType

interface BaseDelegate : AdapterDelegate<PostType>
{
    val id: Int
}
