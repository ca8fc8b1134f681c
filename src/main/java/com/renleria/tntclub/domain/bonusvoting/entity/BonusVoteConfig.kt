/*
 * Holds the bonus-voting configuration: a header image, a big title, a rules list, a voting state
 * and dialog configs keyed by string. It has hand-written equality, hashing and text form that
 * behave like a data class over all five properties.
 */
package com.renleria.tntclub.domain.bonusvoting.entity

import com.renleria.tntclub.domain.bonusvoting.entity.config_items.BigTitle
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.Header
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.Rules
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.VotingState
import com.renleria.tntclub.domain.config.models.DialogConfig

class BonusVoteConfig(
    val header: Header,
    val bigTitle: BigTitle,
    val rules: Rules,
    val votingState: VotingState,
    val bonusVoteDialogConfig: Map<String, DialogConfig>
) {
    /**
     * Checks identity first, then compares all five properties; the dialog map is compared by its
     * entries under the Map contract.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is BonusVoteConfig -> {
                header == other.header &&
                        bigTitle == other.bigTitle &&
                        rules == other.rules &&
                        votingState == other.votingState &&
                        bonusVoteDialogConfig == other.bonusVoteDialogConfig
            }
            else -> {
                false
            }
        }
    }

    /**
     * Folds each property's hash with a factor of 31 in declaration order; these are the same
     * properties equals compares, so equal configs hash alike.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + bigTitle.hashCode()
        result = 31 * result + rules.hashCode()
        result = 31 * result + votingState.hashCode()
        result = 31 * result + bonusVoteDialogConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "BonusVoteConfig(header=$header, bigTitle=$bigTitle, rules=$rules, votingState=$votingState, bonusVoteDialogConfig=$bonusVoteDialogConfig)"
    }
}
