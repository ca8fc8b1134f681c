/*
 * Holds the avatar image id, name, team and tint color for a participant row, with postType 7 to
 * match BonusVoteParticipantDelegate.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

open class BonusVoteParticipantPost(val avatar: String,
                               val name: String,
                               val team: String,
                               val color: Int) : PostType {

    override val postType: Int get() = 7

    /**
     * Participants are equal by name alone, unless the other object is a
     * BonusVoteParticipantCanVotingPost. A non-participant falls back to identity, which gives
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BonusVoteParticipantPost) {
            return super.equals(other)
        }
        return (name == other.name) && (other !is BonusVoteParticipantCanVotingPost)
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

}
