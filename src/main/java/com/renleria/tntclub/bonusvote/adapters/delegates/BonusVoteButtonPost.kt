/*
 * Button item holding an enabled flag, a label and the intent passed to the click callback; its
 * postType of 15 matches BonusVoteButtonDelegate.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

data class BonusVoteButtonPost(
        val enable: Boolean,
        val text: String,
        val intentId: BonusVoteButtonIntent
) : PostType
{
    override val postType: Int
        get() = 15

    enum class BonusVoteButtonIntent
    {
        BARCODE_SCANNER
    }
}
