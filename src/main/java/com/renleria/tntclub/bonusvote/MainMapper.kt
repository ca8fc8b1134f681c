/*
 * Builds the bonus vote screen's list of rows from one config. The fixed head comes first (header
 * image, big title, numbered rules, a break), then the rows chosen by the voting state, then a
 * closing break.
 */
package com.renleria.tntclub.bonusvote

import com.renleria.tntclub.bonusvote.adapters.delegates.BigTitlePost
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteButtonPost
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteParticipantCanVotingPost
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteParticipantPost
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVotePointerRulePost
import com.renleria.tntclub.bonusvote.adapters.delegates.DividerPost
import com.renleria.tntclub.bonusvote.adapters.delegates.EpicaBreakPost
import com.renleria.tntclub.bonusvote.adapters.delegates.EpicaSecondTitlePost
import com.renleria.tntclub.bonusvote.adapters.delegates.HeaderPost
import com.renleria.tntclub.domain.bonusvoting.entity.BonusVoteConfig
import com.renleria.tntclub.domain.bonusvoting.entity.Participant
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.VotingState
import com.renleria.tntclub.domain.entity.PostType

/**
 * The bonus vote screen's rows: header, title and rules, then what the user's state allows: the
 * scan button, the participants to vote for, or the one voted for.
 */
class MainMapper {

    fun toMainPostList(config: BonusVoteConfig): List<PostType> {
        val posts = mutableListOf<PostType>(HeaderPost(config.header.imageUrl), BigTitlePost(config.bigTitle.text))
        // Rules are numbered from 1, so the third rule (index 2) gets 3.
        config.rules.list.forEachIndexed { index, rule -> posts.add(BonusVotePointerRulePost(index + 1, rule)) }
        posts.add(EpicaBreakPost())
        when (val state = config.votingState) {
            is VotingState.CanScanBarCode -> {
                // Only this state shows the scan button, enabled, above a divider and the
                // participants as plain rows.
                posts.add(BonusVoteButtonPost(true, state.buttonText, BonusVoteButtonPost.BonusVoteButtonIntent.BARCODE_SCANNER))
                posts.add(DividerPost())
                posts.add(EpicaSecondTitlePost(state.title))
                state.participants.forEach { posts.add(participant(it)) }
            }
            is VotingState.CanVoting -> {
                posts.add(EpicaSecondTitlePost(state.title))
                state.participants.forEach {
                    // Here each participant row also carries the id, so a vote can name who was
                    // chosen; the other states use rows without it.
                    posts.add(BonusVoteParticipantCanVotingPost(it.avatar, it.name, it.team, it.id, it.teamColor))
                }
            }
            is VotingState.Voted -> {
                posts.add(EpicaSecondTitlePost(state.title))
                // A single row, for the participant the user voted for.
                posts.add(participant(state.participant))
            }
            is VotingState.NotStarted -> {
                posts.add(EpicaSecondTitlePost(state.title))
                state.participants.forEach { posts.add(participant(it)) }
            }
        }
        // The closing break is built with true, unlike the one after the rules.
        posts.add(EpicaBreakPost(true))
        return posts
    }

    /**
     * Plain participant row: avatar, name, team and team colour, but no id.
     */
    private fun participant(it: Participant) = BonusVoteParticipantPost(it.avatar, it.name, it.team, it.teamColor)
}
