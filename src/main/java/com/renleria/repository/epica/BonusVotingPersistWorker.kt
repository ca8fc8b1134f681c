/*
 * Stores one voting id as an Int under a fixed key and book of the inherited persist worker;
 * saveScanId writes it and getScanId reads it.
 */
package com.renleria.repository.epica

import com.renleria.tntclub.base.repository.BasePersistWorker

class BonusVotingPersistWorker : BasePersistWorker() {

    fun getScanId(): Int = get(KEY_BONUS_VOTING_ID, 0, BOOK_NAME)

    fun saveScanId(votingId: Int) {
        put(KEY_BONUS_VOTING_ID, votingId, BOOK_NAME)
    }

    companion object {
        private val BOOK_NAME = "BonusVotingBook"
        private val KEY_BONUS_VOTING_ID = "votingid"
    }
}
