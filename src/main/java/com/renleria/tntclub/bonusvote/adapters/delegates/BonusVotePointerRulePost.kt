/*
 * Data for a pointer-rule row, with postType 11; number defaults to -1.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

data class BonusVotePointerRulePost (val number: Int = -1,
                                     val text: String) : PostType {

    override val postType: Int get() = 11

}
