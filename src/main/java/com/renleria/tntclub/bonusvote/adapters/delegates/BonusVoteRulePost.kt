/*
 * Rule item compared by value, with equals and hashCode taken from number and text together and
 * postType 11.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

class BonusVoteRulePost : PostType {

    var number: Int = 0
        private set
    var text: String? = null
        private set

    override val postType: Int get() = 11

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusVoteRulePost) return false
        return number == other.number && text == other.text
    }

    /**
     * The hash is 31 times number plus the text's hash, and a null text counts as 0; for example,
     * number 2 with null text hashes to 62.
     */
    override fun hashCode(): Int {
        var result = number
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BonusVoteRulePost(number=$number, text=$text)"
    }

}
