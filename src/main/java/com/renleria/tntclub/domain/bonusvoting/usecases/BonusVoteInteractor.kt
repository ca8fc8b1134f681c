package com.renleria.tntclub.domain.bonusvoting.usecases

import com.renleria.tntclub.domain.bonusvoting.entity.AnalyticEventNames
import com.renleria.tntclub.domain.bonusvoting.entity.BonusVoteConfig
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each call yields one Single, which either emits the event names once or signals an error.
 */
interface BonusVoteInteractor {
    fun getEventsForAnalytic(): Single<AnalyticEventNames>

    /** The screen's content and where the user stands; without [forceUpdate] a loaded config is reused. */
    fun loadFullContent(forceUpdate: Boolean): Single<BonusVoteConfig>

    /** Completes when the user may scan a code, fails with NoAuthException when not signed in. */
    fun canScan(): Completable

    /** Remembers that a fitting code was scanned for the voting. */
    fun saveScannerResult(votingId: Int): Completable

    /** Votes for the option, then gives the content as it now stands. */
    fun doVote(votingId: Int, optionId: Int): Single<BonusVoteConfig>
}
