/*
 * Participant item whose equality and hash depend on id alone.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

class BonusVoteParticipantCanVotingPost(
        avatar: String,
        name: String,
        team: String,
        val id: Int,
        color: Int
) : BonusVoteParticipantPost(avatar, name, team, color)
{
    /**
     * Two posts with the same id are equal even when avatar, name, team or color differ, so
     * DiffUtil treats them as unchanged.
     */
    override fun equals(other: Any?): Boolean
            = other is BonusVoteParticipantCanVotingPost && other.id == id

    /**
     * Computes 31 * 0 + id, so the hash is simply id; for example, id 7 hashes to 7.
     */
    override fun hashCode(): Int
    {
        var result = 0
        result = 31 * result + id
        return result
    }
}
