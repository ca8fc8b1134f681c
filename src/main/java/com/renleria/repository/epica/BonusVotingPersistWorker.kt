package com.renleria.repository.epica

import com.renleria.tntclub.base.repository.BasePersistWorker

class BonusVotingPersistWorker : BasePersistWorker() {

    fun getScanId() = getInt()

    /**
     * This book name differs from BonusVoteConfigCache's book.
     */
    companion object {
        private val BOOK_NAME = "BonusVotingBook"
        private val KEY_BONUS_VOTING_ID = "votingid"
    }
}
