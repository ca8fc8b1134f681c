package com.renleria.tntclub.bonusvote.adapters

import com.renleria.tntclub.base.view.adapter.AdapterDelegate

interface BaseDelegate : AdapterDelegate
{
    // Key under which BonusVoteAdapter registers this delegate; it matches its posts' postType.
    val id: Int
}
